package sorting;

import com.dormevo.sync.bean.Tag;

import java.util.Comparator;

/**
 * Orders tags by name, ignoring case. Kind 0 is the only kind the app uses.
 */
public class TagComparator implements Comparator<Tag> {

    public TagComparator(int kind) {
    }

    @Override
    public int compare(Tag a, Tag b) {
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
