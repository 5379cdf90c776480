package dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dormevo.sync.bean.SyncBean;

import java.util.UUID;

/**
 * Base of the app's DAOs: db is the database. Rows of synced tables are keyed by uid; a delete leaves
 * a tombstone in TABLE_DELETE_VERSION for the next sync.
 */
public class BaseDao {

    public final SQLiteDatabase db;

    public BaseDao(SQLiteDatabase db) {
        this.db = db;
    }

    public void delete(String table, String uid, long version) {
        db.delete(table, "uid=?", new String[]{uid});
        ContentValues values = new ContentValues();
        values.put("tableName", table);
        values.put("uid", uid);
        values.put("updateVersion", version);
        db.insertWithOnConflict("TABLE_DELETE_VERSION", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Inserts the row, or replaces the one with the same uid; a bean without uid gets a new one. */
    protected void insertRow(String table, SyncBean bean, ContentValues values) {
        if (TextUtils.isEmpty(bean.uid)) {
            bean.uid = UUID.randomUUID().toString();
        }
        values.put("uid", bean.uid);
        values.put("accountId", bean.accountId);
        values.put("updateVersion", bean.updateVersion);
        db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    protected void updateRow(String table, SyncBean bean, ContentValues values) {
        values.put("updateVersion", bean.updateVersion);
        db.update(table, values, "uid=?", new String[]{bean.uid});
    }
}
