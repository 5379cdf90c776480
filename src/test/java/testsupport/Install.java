package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import app.login.AccountLoginTask;
import com.dormevo.bloodpressure.LoginActivity;
import com.dormevo.bloodpressure.service.SyncService;
import database.AppDatabase;
import database.DbManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One install of the app on the test device: signs in as LoginActivity does once Google sign-in
 * succeeded, runs a sync as the system's sync manager does, and keeps an install's local state
 * (database rows, preferences) so two installs of one account can take turns on the device.
 */
public final class Install {

    public static final String AUTHORITY = "com.dormevo.bloodpressure.provider";
    private static final String[] TABLES = {"BLOOD_PRESSURE", "PHOTO", "PREFERENCE", "REMINDER", "TAG",
            "TABLE_VERSION", "TABLE_DELETE_VERSION"};

    private final Map<String, List<ContentValues>> rows = new HashMap<>();
    private final Map<String, ?> prefs;
    private final String androidId;

    private Install(String androidId) {
        this.androidId = androidId;
        prefs = prefs().getAll();
        SQLiteDatabase db = new AppDatabase().db;
        for (String table : TABLES) {
            List<ContentValues> list = new ArrayList<>();
            try (Cursor c = db.query(table, null, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    ContentValues v = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(c, v);
                    list.add(v);
                }
            }
            rows.put(table, list);
        }
    }

    /** Signs email in from a fresh install on the device with this ANDROID_ID; returns its sync account. */
    public static Account login(String email, String androidId) {
        Application app = RuntimeEnvironment.getApplication();
        new DbManager(app).clear();
        prefs().edit().clear().commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        com.dormevo.sync.bean.Account account = new com.dormevo.sync.bean.Account();
        account.setEmail(email);
        account.setUserName(email);
        AccountLoginTask task = new AccountLoginTask(activity, account);
        task.doInBackground();
        drain();
        task.onPostExecute();
        drain();
        return new Account(email, "com.dormevo.bloodpressure.provider.account");
    }

    /** Runs a sync with these extras as the sync manager does: binds SyncService and calls its adapter. */
    public static void sync(Account account, Bundle extras) {
        SyncService.syncAdapter = null;
        Robolectric.buildService(SyncService.class).create();
        SyncService.syncAdapter.onPerformSync(account, extras, AUTHORITY, null, new SyncResult());
        drain();
    }

    /** Waits for the database work and the main thread in turn, until neither has work queued by the other. */
    public static void drain() {
        AppDatabase database = new AppDatabase();
        for (int i = 0; i < 20; i++) {
            CountDownLatch done = new CountDownLatch(1);
            database.executor.execute(done::countDown);
            try {
                done.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The local state of the install now on the device. */
    public static Install save(String androidId) {
        drain();
        return new Install(androidId);
    }

    /** Puts this install back on the device. */
    @SuppressWarnings("unchecked")
    public void restore() {
        SQLiteDatabase db = new AppDatabase().db;
        for (Map.Entry<String, List<ContentValues>> e : rows.entrySet()) {
            db.delete(e.getKey(), null, null);
            for (ContentValues v : e.getValue()) {
                db.insert(e.getKey(), null, v);
            }
        }
        SharedPreferences.Editor editor = prefs().edit().clear();
        for (Map.Entry<String, ?> e : prefs.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Long) {
                editor.putLong(e.getKey(), (Long) v);
            } else if (v instanceof Integer) {
                editor.putInt(e.getKey(), (Integer) v);
            } else if (v instanceof Boolean) {
                editor.putBoolean(e.getKey(), (Boolean) v);
            } else if (v instanceof Float) {
                editor.putFloat(e.getKey(), (Float) v);
            } else if (v instanceof Set) {
                editor.putStringSet(e.getKey(), (Set<String>) v);
            } else {
                editor.putString(e.getKey(), (String) v);
            }
        }
        editor.commit();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
