package app.health.db;

import android.content.Context;
import android.database.Cursor;

import com.dormevo.sync.bean.Tag;

import dao.TagDbHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Repository for TAG rows. tags holds the last list shown, tagMap trimmed names to uids for the
 * CSV import.
 */
public class TagRepository extends BloodPressureDataManager {
    public final TagDbHelper dao;
    public List<Tag> tags;
    public Map<String, String> tagMap;

    public TagRepository(Context context) {
        super(context);
        dao = new TagDbHelper(dbFactory.getDatabase());
    }

    /** All tags by uid, in name order. */
    public Map<String, Tag> getTagMap() {
        Map<String, Tag> map = new LinkedHashMap<>();
        Cursor cursor = dao.db.query("TAG", TagDbHelper.COLUMNS, null, null, null, null, "name COLLATE NOCASE");
        while (cursor.moveToNext()) {
            Tag tag = dao.fromCursor(cursor);
            map.put(tag.getUid(), tag);
        }
        cursor.close();
        return map;
    }
}
