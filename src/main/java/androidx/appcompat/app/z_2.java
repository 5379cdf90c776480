package androidx.appcompat.app;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dormevo.sync.bean.SyncBean;

import java.util.UUID;

/**
 * The app's DAO base (app code, kept under this name): n is the database. Rows of synced tables are
 * keyed by uid; a delete leaves a tombstone in TABLE_DELETE_VERSION for the next sync.
 */
public class z_2 {

    public final SQLiteDatabase n;

    public z_2(SQLiteDatabase n) {
        this.n = n;
    }

    public void delete(String table, String uid, long version) {
        n.delete(table, "uid=?", new String[]{uid});
        ContentValues values = new ContentValues();
        values.put("tableName", table);
        values.put("uid", uid);
        values.put("updateVersion", version);
        n.insertWithOnConflict("TABLE_DELETE_VERSION", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Inserts the row, or replaces the one with the same uid; a bean without uid gets a new one. */
    protected void insertRow(String table, SyncBean bean, ContentValues values) {
        if (TextUtils.isEmpty(bean.uid)) {
            bean.uid = UUID.randomUUID().toString();
        }
        values.put("uid", bean.uid);
        values.put("accountId", bean.accountId);
        values.put("updateVersion", bean.updateVersion);
        n.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    protected void updateRow(String table, SyncBean bean, ContentValues values) {
        values.put("updateVersion", bean.updateVersion);
        n.update(table, values, "uid=?", new String[]{bean.uid});
    }
}
