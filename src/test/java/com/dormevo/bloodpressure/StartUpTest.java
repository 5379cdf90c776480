/*
 * Covers app start-up: the launcher SplashActivity's choice of login, record list, update prompt
 * or finish, and the record list's first-run guide, version bookkeeping and rating prompt. launch
 * starts the activity from the manifest's launch intent and steps the main looper until the splash
 * starts a screen, shows a dialog or finishes. openRecordList resets the dialog shadow before
 * building the list, so getLatestAlertDialog afterwards shows only what that start opened. State
 * between steps of one test lives in default shared preferences, the app database and the shadow
 * content resolver.
 */
package com.dormevo.bloodpressure;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDelegate;

import app.bloodpressure.remote.AccountService;
import app.chart.CrashFlagHandler;
import app.util.ErrorReporter;
import com.dormevo.sync.bean.Account;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import database.DatabaseManager;
import login.LoginPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private final FinanceApp app = (FinanceApp) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void setUp() throws Exception {
        // The account service calls in these tests need the local test server running.
        TestServer.start();
    }

    @After
    public void tearDown() {
        // Clears the remote version so a later test does not pick up this one's value.
        ConfigFetchHandler.setRemoteValue("latest_app_version", null);
    }

    /** Starts the manifest's launcher activity and runs it until it opens a screen, shows a dialog or finishes. */
    private SplashActivity launch() throws InterruptedException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms the manifest still makes SplashActivity the launcher entry.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Start-up work runs off the main thread, so the loop polls up to 300 times with 20 ms
        // sleeps, about six seconds in all, draining the looper after each sleep.
        for (int i = 0; i < 300 && shadowOf(splash).peekNextStartedActivity() == null
                && ShadowAlertDialog.getLatestAlertDialog() == null && !splash.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return splash;
    }

    private static String started(Activity activity) {
        // Takes the next started intent off the queue, so a second call sees only later starts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private RecordListActivity openRecordList() {
        // Without this reset, a dialog from an earlier start would still count as the latest.
        ShadowAlertDialog.reset();
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return list;
    }

    @Test
    public void freshInstallWithAnOlderRemoteVersionOpensLogin() throws Exception {
        // 2.9.9 sorts after 2.10.1 as plain text; the version check must still call it older
        ConfigFetchHandler.setRemoteValue("latest_app_version", "2.9.9");
        SplashActivity splash = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(LoginActivity.class.getName(), started(splash));
        assertFalse(splash.isFinishing());
        // FinanceApp's start-up chain ran without falling back to crash reporting off
        assertTrue(ErrorReporter.crashReportingEnabled);

        // night mode follows prefTheme; values above 2 fall back to follow-system
        prefs.edit().putInt("prefTheme", 2).commit();
        // Calling onCreate again re-reads prefTheme and applies the night mode.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        prefs.edit().putInt("prefTheme", 3).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void storedAccountLogsInAgainAfterAnUpdateThenOpensTheRecordList() throws Exception {
        // Fixes the device id the login below sends with the account.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        LoginPreferences login = new LoginPreferences(app);
        Account account = new Account();
        account.setEmail("start-" + UUID.randomUUID() + "@example.com");
        account.setDevice(login.getDevice());
        // Registers the account with the test server first, so the stored email and id refer to an
        // account that exists.
        account = (Account) new AccountService().login(account).get("serviceData");
        login.setLoginEmail(account.getEmail());
        login.setAccountId(account.getId());
        // The sync account that the splash requests a sync for.
        android.accounts.Account syncAccount = new android.accounts.Account(account.getEmail(),
                "com.dormevo.bloodpressure.provider.account");

        // no version stored yet: SplashLoginTask logs in and stores the device id the server returns
        SplashActivity splash = launch();
        assertTrue(splash.isFinishing());
        assertNotNull(splash.billingHelper);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RecordListActivity.class.getName(), next.getComponent().getClassName());
        // The splash stored the device id the server returned for this account.
        assertEquals(account.getDevice().getId(), login.getDeviceId());
        assertEquals(1, ShadowContentResolver.getStatus(syncAccount, "com.dormevo.bloodpressure.provider").syncRequests);
        // Building the list from the splash's intent is what stores the current version checked on
        // the next line.
        Robolectric.buildActivity(RecordListActivity.class, next).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals("2.10.1", prefs.getString("PREFS_VERSION_KEY", ""));

        // same version as at the last start: no login, the sync is requested and the list opens at once
        login.setDeviceId(0);
        splash = launch();
        assertTrue(splash.isFinishing());
        assertEquals(RecordListActivity.class.getName(), started(splash));
        assertEquals(0, login.getDeviceId());
        // The second start added one more sync request.
        assertEquals(2, ShadowContentResolver.getStatus(syncAccount, "com.dormevo.bloodpressure.provider").syncRequests);
    }

    @Test
    public void newerRemoteVersionAsksForTheUpdate() throws Exception {
        // Above the installed 2.10.1, so the splash asks for the update.
        ConfigFetchHandler.setRemoteValue("latest_app_version", "2.10.2");
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dormevo.bloodpressure"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // Registers a store activity for the market link so the update intent resolves.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);

        SplashActivity splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The update dialog cannot be dismissed by back or an outside tap; one of its buttons must
        // be chosen.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Accepting opens the store page for this package and ends the splash.
        assertEquals(market.getData(), next.getData());
        assertTrue(splash.isFinishing());

        ShadowAlertDialog.reset();
        splash = launch();
        // Declining finishes the splash without starting any screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstRunShowsTheUserGuideAndAnUpgradeStoresTheVersionRows() {
        Intent guide = shadowOf(openRecordList()).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), guide.getComponent().getClassName());
        // The guide opens as question 0 with the userGuide flag.
        assertEquals(0, guide.getIntExtra("question", -1));
        assertTrue(guide.getBooleanExtra("userGuide", false));
        // On the second open the version is stored, so the guide does not show again.
        assertNull(started(openRecordList()));

        // a reinstall (install count 2) shows no guide
        prefs.edit().remove("PREFS_VERSION_KEY").putInt("prefInstallCount", 2).commit();
        assertNull(started(openRecordList()));

        // An upgrade from 2.9.0 with stored account and device ids.
        prefs.edit().putString("PREFS_VERSION_KEY", "2.9.0").putLong("prefAccountId", 7).putLong("prefDeviceId", 8).commit();
        assertNull(started(openRecordList()));
        List<String> rows = new ArrayList<>();
        try (Cursor c = DatabaseManager.getInstance().open().rawQuery(
                "select keyName, keyValue from PREFERENCE where keyName like '78%' order by keyName", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "=" + c.getString(1));
            }
        }
        // The upgrade wrote the package's current version and the database version as PREFERENCE
        // rows.
        assertEquals(List.of("78com.dormevo.bloodpressure=2.10.1", "78databaseVersion=1"), rows);
        assertEquals("2.10.1", prefs.getString("PREFS_VERSION_KEY", ""));
    }

    @Test
    public void ratePromptWaitsForThreeLaunchesAndADayAndStopsAfterTwoLowRatingsOrACrash() {
        long now = System.currentTimeMillis();
        prefs.edit().putLong("app_rate_date_firstlaunch", now).putLong("app_rate_launch_count", 5).commit();
        openRecordList();
        // Five launches, but the first launch was just now, so the day has not passed and no
        // prompt shows.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        prefs.edit().putLong("app_rate_date_firstlaunch", now - 2 * 86400000L).putLong("app_rate_launch_count", 1).commit();
        openRecordList();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Two days have passed but this is only the second launch; each open without a prompt adds
        // one to the count.
        assertEquals(2, prefs.getLong("app_rate_launch_count", 0));

        // third launch: the star prompt; a low rating restarts the wait five launches further back
        openRecordList();
        ((RatingBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ratingBar)).setRating(2);
        // A low rating sets the count to -5, so several more launches are needed before the next
        // prompt.
        assertEquals(-5, prefs.getLong("app_rate_launch_count", 0));
        prefs.edit().putLong("app_rate_date_firstlaunch", now - 2 * 86400000L).putLong("app_rate_launch_count", 2).commit();
        openRecordList();
        ((RatingBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ratingBar)).setRating(1);
        // A second low rating stops the prompt for good.
        assertTrue(prefs.getBoolean("app_rate_dont_show_again", false));
        openRecordList();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Once stopped, a launch no longer raises the count, which stays at the 3 reached by the
        // last prompted launch.
        assertEquals(3, prefs.getLong("app_rate_launch_count", 0));

        // a crash caught by the handler the list installs stops the prompt too
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        try {
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
            prefs.edit().putBoolean("app_rate_dont_show_again", false).putBoolean("app_rate_bad_feedback", false).commit();
            openRecordList();
            assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
            RuntimeException crash = new RuntimeException("crash");
            // Opening the list installed this handler over the default one.
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashFlagHandler);
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // The handler passes the crash on to the handler that was in place before it.
            assertEquals(List.of(crash), passedOn);
            openRecordList();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            // After the crash no prompt shows and the count stays at the 4 reached by the launch
            // before it.
            assertEquals(4, prefs.getLong("app_rate_launch_count", 0));
        } finally {
            // Restores the default handler so no other test runs with the list's crash handler.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
