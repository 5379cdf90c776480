/*
 * A Robolectric test of syncing two installs of one account through the local TestServer. Install
 * saves and restores the app's local state, so one test process can act as both devices. Install A
 * adds readings, a tag, a reminder and a preference, then syncs. Install B logs in and must
 * receive all of them. B then deletes one reading, adds another and syncs. A, restored, syncs
 * again and must see both changes.
 */
package app.bloodpressure.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Application;
import android.content.ContentResolver;
import android.database.DatabaseUtils;
import android.os.Bundle;

import app.util.CommonUtils;

import app.chart.PreferenceChangeNotifier;
import app.health.db.BloodPressureRepository;
import app.health.db.ReminderStore;
import app.health.db.TagRepository;
import com.dormevo.bloodpressure.bean.Reminder;
import com.dormevo.sync.bean.Tag;
import database.AppDatabase;
import login.LoginPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import testsupport.Install;
import testsupport.Readings;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class SyncAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void changesOfOneInstallReachTheOtherInstallOfTheAccount() throws Exception {
        TestServer.start();
        Account account = Install.login("two.installs@sync.example", "device-a");
        // login requests a type-0 sync and sets up the account's periodic one
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, Install.AUTHORITY);
        assertEquals(1, status.syncRequests);
        assertEquals(0, status.syncExtras.getInt("syncType"));
        // 28800 seconds is a period of eight hours.
        assertEquals(28800, ContentResolver.getPeriodicSyncs(account, Install.AUTHORITY).get(0).period);

        Readings.add(app, Readings.daysAgo(1), "08:00", 150, 95, 70, 0);
        Readings.add(app, Readings.daysAgo(1), "09:00", 160, 99, 72, 0);
        LoginPreferences login = new LoginPreferences(app);
        Tag tag = new Tag();
        tag.setName("Gym");
        // The update version is derived from the last server sync time and the elapsed real time,
        // the same pair the app uses for its own edits.
        tag.setUpdateVersion(CommonUtils.getUpdateVersion(login.getSyncTime(), login.getElapsedTime()));
        new TagRepository(app).dao.insert(tag);
        Reminder reminder = new Reminder();
        reminder.setTitle("Walk");
        reminder.setTimeValue("07:00");
        reminder.setUpdateVersion(CommonUtils.getUpdateVersion(login.getSyncTime(), login.getElapsedTime()));
        new ReminderStore(app).reminderDao.insert(reminder);
        login.prefs.edit().putString("prefUnitWeight", "lb").commit();
        // The preference write is announced through PreferenceChangeNotifier before the sync. The
        // PREFERENCE row checked on the second install depends on this change reaching the server.
        new PreferenceChangeNotifier(app).notifyChanged("prefUnitWeight");
        Install.drain();
        Install.sync(account, status.syncExtras);
        // A's local state is saved here, so it can be restored after B has used the same process.
        Install a = Install.save("device-a");

        // a second install of the account on another device downloads everything at login
        Install.login("two.installs@sync.example", "device-b");
        assertEquals(1, count("BLOOD_PRESSURE", "sysValue=150"));
        assertEquals(1, count("BLOOD_PRESSURE", "sysValue=160"));
        // The totals include rows besides the ones added here; exactly one of them must be the
        // added tag, and exactly one the added reminder.
        assertEquals(14, count("TAG", null));
        assertEquals(1, count("TAG", "name='Gym'"));
        assertEquals(4, count("REMINDER", null));
        assertEquals(1, count("REMINDER", "title='Walk'"));
        assertEquals(1, count("PREFERENCE", "keyName like '%prefUnitWeight' and keyValue='lb'"));

        // the second install deletes one record and adds one; its sync hands both to the first
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        BloodPressureRepository records = new BloodPressureRepository(app);
        String uid = records.dao.getRecords("sysValue=150", null).get(0).getUid();
        // The delete is stamped with an update version, so the sync can send it to the server as a
        // deleted uid.
        records.dao.delete("BLOOD_PRESSURE", uid, CommonUtils.getUpdateVersion(login.getSyncTime(), login.getElapsedTime()));
        Readings.add(app, Readings.daysAgo(0), "10:00", 170, 100, 75, 0);
        Install.sync(account, status.syncExtras);

        a.restore();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        long lastSync = login.getSyncTime();
        // This sync runs with an empty Bundle of extras.
        Install.sync(account, new Bundle());
        assertEquals(0, count("BLOOD_PRESSURE", "sysValue=150"));
        assertEquals(1, count("BLOOD_PRESSURE", "sysValue=160"));
        assertEquals(1, count("BLOOD_PRESSURE", "sysValue=170"));
        // The stored server time of the last sync must move forward, since this sync ran later
        // than the one before.
        assertTrue(login.getSyncTime() > lastSync);
    }

    /**
     * Counts rows through a new AppDatabase; a null where clause counts the whole table.
     */
    private static long count(String table, String where) {
        return DatabaseUtils.queryNumEntries(new AppDatabase().db, table, where);
    }
}
