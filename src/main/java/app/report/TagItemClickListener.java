/*
 * Opens the tag editor for the tapped row of the tag list. The tag is looked up from the adapter's
 * list by the holder's position at the moment of the click.
 */
package app.report;

import android.view.View;

import app.chart.Navigator;
import com.dormevo.sync.bean.Tag;

public class TagItemClickListener implements View.OnClickListener {
    public final TagListFragment.TagAdapter adapter;
    public final TagListFragment.TagViewHolder holder;

    public TagItemClickListener(TagListFragment.TagAdapter adapter, TagListFragment.TagViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, not when the holder was made, because one holder is
        // reused for different rows.
        int pos = this.holder.getAdapterPosition();
        Tag tag = this.adapter.tags.get(pos);
        Navigator.openTagEditor(adapter.fragment.context, tag);
    }
}
