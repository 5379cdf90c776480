package com.dormevo.bloodpressure;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.UUID;

import app.util.HttpClient;
import database.DatabaseManager;
import database.DbManager;
import login.LoginPreferences;
import playservices.SignInActivity;
import testsupport.Install;
import testsupport.Readings;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // drawer screens of earlier tests stay registered with the static LocalBroadcastManager and would take the sync results
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // the app's AsyncTasks run their background part at once; their results still go through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // a device has an ANDROID_ID, by which the server knows it again; Robolectric leaves it unset
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
    }

    static String newEmail() {
        return "user-" + UUID.randomUUID() + "@example.com";
    }

    /** Taps sign-in, answers the sign-in intent on the screen it resolves to (the stand-in) and hands its result back. */
    static LoginActivity signIn(String email, String name) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) login.findViewById(R.id.signInButton)).getChildAt(0).performClick();
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(SignInActivity.class.getName(),
                login.getPackageManager().resolveActivity(request, 0).activityInfo.targetActivity);
        SignInActivity picker = Robolectric.buildActivity(SignInActivity.class, request).setup().get();
        picker.email.setText(email);
        picker.name.setText(name);
        picker.signIn.performClick();
        shadowOf(login).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Install.drain();
        return login;
    }

    /** The screen the activity started last. */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static int count(String sql) {
        try (Cursor c = DatabaseManager.getInstance().open().rawQuery("select count(*) from " + sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            DatabaseManager.getInstance().close();
        }
    }

    /** Starts the splash and runs it until it finishes: its remote-config fetch completes on a background thread. */
    static SplashActivity splash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 300 && !splash.isFinishing(); i++) {
            Thread.sleep(20);
            Install.drain();
        }
        return splash;
    }

    /** Runs the sync the app requested last for the signed-in account. */
    static Account runRequestedSync(Context context) {
        Account account = new Account(new LoginPreferences(context).getLoginEmail(), "com.dormevo.bloodpressure.provider.account");
        Bundle extras = ShadowContentResolver.getStatus(account, Install.AUTHORITY).syncExtras;
        Install.sync(account, extras);
        // what the sync's broadcast started on the main thread may have queued database work
        Install.drain();
        return account;
    }

    @Test
    public void firstSignInSeedsTagsAndRemindersAndOpensRecordList() {
        String email = newEmail();
        LoginActivity login = signIn(email, "First User");
        assertEquals(RecordListActivity.class.getName(), started(login));
        assertTrue(login.isFinishing());
        LoginPreferences prefs = new LoginPreferences(login);
        assertEquals(email, prefs.getLoginEmail());
        assertNotEquals(0, prefs.getAccountId());
        assertEquals(13, count("TAG where color<>0 and accountId=" + prefs.getAccountId()));
        assertEquals(3, count("REMINDER where enable=0"));
        assertEquals(1, count("PREFERENCE where keyName='" + prefs.getAccountId() + prefs.getDeviceId() + "databaseVersion'"));
    }

    @Test
    public void signInOnFreshInstallRestoresSyncedRecords() {
        String email = newEmail();
        LoginActivity first = signIn(email, "Restore User");
        Readings.add(first, Readings.daysAgo(0), "08:00", 151, 97, 70, 0f);
        runRequestedSync(first);
        // a fresh install of the app: no settings, no local rows
        PreferenceManager.getDefaultSharedPreferences(first).edit().clear().commit();
        new DbManager(first).clear();

        LoginActivity second = signIn(email, "Restore User");
        assertEquals(RecordListActivity.class.getName(), started(second));
        assertEquals(2, new LoginPreferences(second).prefs.getInt("prefInstallCount", 0));
        assertEquals(1, count("BLOOD_PRESSURE where sysValue=151 and diaValue=97"));
        assertEquals(13, count("TAG"));
        assertEquals(3, count("REMINDER"));
    }

    @Test
    public void splashLogsInAgainAfterAnUpdate() throws Exception {
        LoginActivity login = signIn(newEmail(), "Back Again");
        LoginPreferences prefs = new LoginPreferences(login);
        long deviceId = prefs.getDeviceId();
        // the version seen at the last start differs from the installed one
        prefs.prefs.edit().putString("PREFS_VERSION_KEY", "2.9.0").putLong("prefDeviceId", 0).commit();
        SplashActivity splash = splash();
        assertEquals(RecordListActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        assertEquals(deviceId, prefs.getDeviceId());

        // the server cannot be reached: the login-failed toast, and the splash closes
        HttpClient.SERVER_URL = "http://127.0.0.1:1/bloodpressure/";
        SplashActivity offline = splash();
        assertEquals(login.getString(R.string.msg_login_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void logoutFromDrawerReturnsToLoginAndClearsLocalData() {
        LoginActivity login = signIn(newEmail(), "Leaving User");
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        list.signInLayout.performClick();
        Install.drain();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.exit_warning), shadowOf(warning).getMessage().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Account account = runRequestedSync(list);

        assertEquals(LoginActivity.class.getName(), started(list));
        assertTrue(list.isFinishing());
        assertEquals(0, ContentResolver.getIsSyncable(account, Install.AUTHORITY));
        assertEquals("", new LoginPreferences(list).getLoginEmail());
        assertEquals(0, count("TAG") + count("REMINDER") + count("PREFERENCE"));
    }

    @Test
    public void failedSignInsShowTheirMessage() {
        // no account typed on the sign-in screen: Google sign-in fails and nothing reaches the server
        LoginActivity empty = signIn("", "");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("result:"));
        assertNull(empty.loadingDialog);

        // the server cannot be reached: the sync-failed toast, and the loading dialog closes
        HttpClient.SERVER_URL = "http://127.0.0.1:1/bloodpressure/";
        LoginActivity refused = signIn(newEmail(), "Nobody");
        assertEquals(refused.getString(R.string.mgs_sync_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(refused.loadingDialog.isShowing());
        assertFalse(refused.isFinishing());

        // no network: a toast instead of the sign-in screen
        ConnectivityManager cm = (ConnectivityManager) refused.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ((ViewGroup) refused.findViewById(R.id.signInButton)).getChildAt(0).performClick();
        assertEquals(refused.getString(R.string.networkMsgChecking), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(refused).getNextStartedActivityForResult());
    }
}
