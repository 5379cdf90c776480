package database;

import android.database.sqlite.SQLiteDatabase;

import dao.BaseDao;

import dao.BloodPressureDao;
import dao.PreferenceDao;
import dao.ReminderDao;
import notify.ChangeNotifier;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handle on the process-wide database with the DAOs cached on it. runInTransaction runs a task in
 * one transaction on the calling thread; executor runs it the same way on one background thread,
 * in the order queued.
 */
public class AppDatabase {

    /** A unit of database work. */
    public interface Task extends Runnable {
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public final SQLiteDatabase db = DatabaseManager.getInstance().open();
    public final Executor executor = task -> WORKER.execute(() -> runInTransaction(task));

    public BloodPressureDao bloodPressureDao;
    public ReminderDao reminderDao;
    public PreferenceDao preferenceDao;
    public BaseDao helper;
    public BaseDao dao;
    public ChangeNotifier notifier;

    public SQLiteDatabase getDatabase() {
        return db;
    }

    public void runInTransaction(Runnable task) {
        db.beginTransaction();
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
