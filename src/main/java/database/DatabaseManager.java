/*
 * Opens the app's one database through SQLiteOpenHelper and creates its schema on first open.
 * getInstance returns null until initialize has run. open and close keep a count, so the shared
 * connection closes only when its last user releases it. onCreate builds every synced table with
 * the same uid-keyed sync columns, plus the two version tables.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one SQLite database (schema version 1), opened and closed by reference count.
 * FinanceApp.onCreate initializes it.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    /** The synced tables; each has a TABLE_VERSION row. */
    public static final String[] TABLES = {"BLOOD_PRESSURE", "PHOTO", "PREFERENCE", "REMINDER", "TAG"};

    private static DatabaseManager instance;
    /**
     * Number of open calls not yet matched by a close; each open must be paired with exactly one
     * close.
     */
    private int openCount;

    private DatabaseManager(Context context) {
        super(context, "bloodpressure.db", null, 1);
    }

    public static synchronized void initialize(Context context) {
        // The application context keeps the helper from holding on to a screen.
        instance = new DatabaseManager(context.getApplicationContext());
    }

    public static synchronized DatabaseManager getInstance() {
        return instance;
    }

    public synchronized SQLiteDatabase open() {
        openCount++;
        // While the database stays open, every caller gets the same writable database object.
        return getWritableDatabase();
    }

    @Override
    public synchronized void close() {
        if (--openCount == 0) {
            super.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This suffix ends each synced CREATE TABLE, making uid the primary key everywhere, which
        // is what lets the DAOs replace rows by uid.
        String sync = ", updateVersion INTEGER, accountId INTEGER, uid TEXT PRIMARY KEY)";
        db.execSQL("CREATE TABLE BLOOD_PRESSURE (recordDate TEXT, recordTime TEXT, sysValue INTEGER, diaValue INTEGER,"
                + " pulseValue INTEGER, siteId INTEGER, positionId INTEGER, weightValue REAL, heightValue REAL, bmi REAL,"
                + " categoryId INTEGER, categoryIdWeight INTEGER, tagUids TEXT, notes TEXT, dataType INTEGER" + sync);
        db.execSQL("CREATE TABLE PHOTO (type INTEGER, image BLOB" + sync);
        db.execSQL("CREATE TABLE PREFERENCE (keyName TEXT, keyValue TEXT, type TEXT" + sync);
        db.execSQL("CREATE TABLE REMINDER (title TEXT, message TEXT, timeValue TEXT, hasRepeat INTEGER, enable INTEGER,"
                + " week TEXT" + sync);
        db.execSQL("CREATE TABLE TAG (name TEXT, color INTEGER" + sync);
        db.execSQL("CREATE TABLE TABLE_VERSION (tableName TEXT PRIMARY KEY, updateVersion INTEGER)");
        // One tombstone per table and uid; deleting the same uid again replaces its version.
        db.execSQL("CREATE TABLE TABLE_DELETE_VERSION (tableName TEXT, uid TEXT, updateVersion INTEGER,"
                + " PRIMARY KEY (tableName, uid))");
        for (String table : TABLES) {
            // Each synced table starts at version 0.
            db.execSQL("INSERT INTO TABLE_VERSION (tableName, updateVersion) VALUES (?, 0)", new Object[]{table});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
