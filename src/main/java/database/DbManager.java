/*
 * Groups the DAOs of every synced table on the single connection opened by AppDatabase, together
 * with the version bookkeeping a sync needs. A sync compares the server's versions with
 * getMaxUpdateVersion, writes received rows with save, and records the new table version with
 * setTableVersion. clear wipes local data back to version 0. None of these methods opens a
 * transaction itself; executor runs a task inside one on the shared background thread.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import dao.BaseDao;

import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.bloodpressure.bean.Photo;
import com.dormevo.bloodpressure.bean.Preference;
import com.dormevo.bloodpressure.bean.Reminder;
import com.dormevo.sync.bean.Tag;

import dao.BloodPressureDao;
import dao.PhotoDb;
import dao.PreferenceDao;
import dao.ReminderDao;
import dao.TagDbHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The sync-side view of the database: every synced table's DAO, the version tables, and the writes
 * that apply what the server sends.
 */
public class DbManager {

    /**
     * Creating it calls DatabaseManager.open, which adds to the open count.
     */
    public final AppDatabase database = new AppDatabase();
    public final Executor executor = database.executor;
    public final BaseDao tableVersionDb = new BaseDao(database.db);
    public final BaseDao deleteVersionDb = tableVersionDb;
    public final PreferenceDao preferenceDb = new PreferenceDao(database.db);
    public final PhotoDb photoDb = new PhotoDb(database.db);
    public final TagDbHelper tagDb = new TagDbHelper(database.db);
    public final ReminderDao reminderDb = new ReminderDao(database.db);
    public final BloodPressureDao bloodPressureDb = new BloodPressureDao(database.db);
    public Map<String, Long> tableVersionMap;

    public DbManager(Context context) {
    }

    /** The local updateVersion of each given uid that has a row in the table. */
    public Map<String, Long> getMaxUpdateVersion(String table, List<String> uids) {
        Map<String, Long> map = new HashMap<>();
        for (String uid : uids) {
            Cursor c = database.db.rawQuery("select max(updateVersion) from " + table + " where uid=?", new String[]{uid});
            if (c.moveToFirst() && !c.isNull(0)) {
                map.put(uid, c.getLong(0));
            }
            c.close();
        }
        return map;
    }

    /** Writes rows received from the server, replacing local rows with the same uid. */
    public void save(String table, List<?> rows) {
        if (rows == null) {
            return;
        }
        // The row type must match the table, or the cast throws ClassCastException. An unknown
        // table name writes nothing.
        for (Object row : rows) {
            switch (table) {
                case "PREFERENCE":
                    preferenceDb.savePreference((Preference) row);
                    break;
                case "REMINDER":
                    reminderDb.insert((Reminder) row);
                    break;
                case "BLOOD_PRESSURE":
                    bloodPressureDb.insert((BloodPressure) row);
                    break;
                case "TAG":
                    tagDb.insert((Tag) row);
                    break;
                case "PHOTO":
                    photoDb.insert((Photo) row);
                    break;
            }
        }
    }

    public void setTableVersion(String table, Long version) {
        ContentValues v = new ContentValues();
        v.put("tableName", table);
        v.put("updateVersion", version);
        // tableName is the key, so this inserts or overwrites that table's version.
        database.db.insertWithOnConflict("TABLE_VERSION", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Empties every synced table and the tombstones, and sets every table version back to 0. */
    public void clear() {
        for (String table : DatabaseManager.TABLES) {
            database.db.delete(table, null, null);
        }
        database.db.delete("TABLE_DELETE_VERSION", null, null);
        ContentValues v = new ContentValues();
        v.put("updateVersion", 0);
        // Version rows are kept but reset, so the next sync starts every table from 0.
        database.db.update("TABLE_VERSION", v, null, null);
    }
}
