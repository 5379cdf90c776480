/*
 * Reads and writes TAG rows. fromCursor takes values by position in COLUMNS, while insert and
 * update send only name and color; BaseDao adds the uid, account and version columns.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevo.sync.bean.Tag;

public class TagDbHelper extends BaseDao {

    public static final String[] COLUMNS = {"name", "color", "updateVersion", "accountId", "uid"};

    public TagDbHelper(SQLiteDatabase db) {
        super(db);
    }

    public Tag fromCursor(Cursor c) {
        // A tag read from the table starts unchecked, since checked is not stored.
        Tag tag = new Tag();
        tag.setName(c.getString(0));
        tag.setColor(c.getInt(1));
        tag.setUpdateVersion(c.getLong(2));
        tag.setAccountId(c.getLong(3));
        tag.setUid(c.getString(4));
        return tag;
    }

    public void insert(Tag tag) {
        insertRow("TAG", tag, values(tag));
    }

    public void update(Tag tag) {
        updateRow("TAG", tag, values(tag));
    }

    private static ContentValues values(Tag tag) {
        ContentValues v = new ContentValues();
        v.put("name", tag.getName());
        v.put("color", tag.getColor());
        return v;
    }
}
