/*
 * Exercises the settings screen and checks that each choice is stored in the default shared
 * preferences and takes effect elsewhere. The effects are checked in the record list, the record
 * entry, the line chart, the profile, a splash restart, and the store and browser intents.
 * openSettings builds SettingActivity and returns the fragment in its container. choose and pick
 * drive single-choice dialogs by clicking a list row and then idling the main looper so the result
 * is applied. The preferences and AppCompatDelegate's night mode are shared static state, which is
 * why the After method puts the night mode back after every test.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.dormevo.bloodpressure.ChartLineActivity;
import com.dormevo.bloodpressure.FinanceApp;
import com.dormevo.bloodpressure.ProfileActivity;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.RecordAddActivity;
import com.dormevo.bloodpressure.RecordListActivity;
import com.dormevo.bloodpressure.SettingActivity;
import com.dormevo.bloodpressure.SplashActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import app.util.HttpClient;
import testsupport.Apps;
import testsupport.Readings;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @After
    public void followSystemTheme() {
        // the night mode is static: back to the app's default, else the next test's app start recreates activities
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    static void idle() {
        // Runs every task queued on the main looper, so dialog clicks and posted UI updates take
        // effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SettingsFragment openSettings() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        return (SettingsFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Picks item i of the single-choice dialog shown last. */
    static void choose(int i) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
        // The row index is passed as both position and id, with no row view.
        idle();
    }

    /** Taps a list setting and picks item i of the dialog it opens. */
    static void pick(ListPreference list, int i) {
        list.performClick();
        // Idling lets the opened dialog show before choose reads ShadowDialog.getLatestDialog.
        idle();
        choose(i);
    }

    @Test
    public void unitsFirstDayAndProfileShowInTheRecordScreen() {
        SettingsFragment f = openSettings();
        pick(f.unitWeightPref, 1);
        pick(f.firstDayOfWeekPref, 1);
        pick(f.unitHeightPref, 1);
        // The stored values are not the row indexes. Row 1 of weight stores "0", shown as lb. Row
        // 1 of first day stores "2", shown as Monday. Row 1 of height stores "1", shown as ft/in.
        // prefChanged is set after these changes.
        assertEquals("0", prefs.getString("prefUnitWeight", ""));
        assertEquals("lb", f.unitWeightPref.getSummary().toString());
        assertEquals("2", prefs.getString("prefFirstDayOfWeek", ""));
        assertEquals("Monday", f.firstDayOfWeekPref.getSummary().toString());
        assertEquals("1", prefs.getString("prefUnitHeight", ""));
        assertEquals("ft/in", f.unitHeightPref.getSummary().toString());
        assertTrue(prefs.getBoolean("prefChanged", false));

        f.profilePref.performClick();
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(f.activity).getNextStartedActivity()).setup().get();
        // With the height unit set to ft/in, the profile hides the centimetre field and takes
        // height from the feet and inch fields.
        assertEquals(View.GONE, p.heightCmEdit.getVisibility());
        p.heightFtEdit.setText("5");
        p.heightInEdit.setText("9");
        shadowOf(p).clickMenuItem(R.id.menuSave);
        // The first save, without a name, puts an error on the name layout and keeps the activity
        // open. The save only goes through once a name is entered.
        assertNotNull(p.nameLayout.getError());
        assertFalse(p.isFinishing());
        p.nameEdit.setText("Ann");
        shadowOf(p).clickMenuItem(R.id.menuSave);
        assertTrue(p.isFinishing());
        // 5 ft 9 in is stored in feet: 5 + 9/12 = 5.75.
        assertEquals(5.75f, prefs.getFloat("prefProfileHeight", 0), 0.001f);

        RecordAddActivity r = Robolectric.buildActivity(RecordAddActivity.class).setup().get();
        idle();
        // The record entry reads the stored 5.75 back as 5 ft and 0.75 × 12 = 9 in.
        assertEquals(View.GONE, r.fragment.heightCmEdit.getVisibility());
        assertEquals("5", r.fragment.heightFtEdit.getText().toString());
        assertEquals("9", r.fragment.heightInEdit.getText().toString());
    }

    @Test
    public void dateAndTimeFormatsShowInTheList() {
        Readings.add(RuntimeEnvironment.getApplication(), Readings.daysAgo(0), "20:30", 120, 80, 70, 0);
        SettingsFragment f = openSettings();
        f.dateFormatPref.performClick();
        // Row 3 of the date format dialog stores dd.MM.yyyy, and the summary shows today's date in
        // that format.
        choose(3);
        assertEquals("dd.MM.yyyy", prefs.getString("prefDateFormat", ""));
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(new Date()), f.dateFormatPref.getSummary());
        // The time format preference is only clicked, with no dialog row picked. After that, the
        // list shows the reading's time as 20:30.
        f.findPreference("prefTimeFormat").performClick();

        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        idle();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Child 0 of the list is the day header, whose text starts with day and month. Child 1 is
        // the reading row.
        TextView header = rv.getChildAt(0).findViewById(R.id.tvDate);
        assertTrue(header.getText().toString().startsWith(new SimpleDateFormat("dd.MM").format(new Date())));
        assertEquals("20:30", ((TextView) rv.getChildAt(1).findViewById(R.id.tvDateTime)).getText().toString());
    }

    @Test
    public void targetLinesSaveAndShowInTheLineChart() {
        Readings.add(RuntimeEnvironment.getApplication(), Readings.daysAgo(0), "08:00", 150, 95, 70, 0);
        SettingsFragment f = openSettings();
        f.targetBpPref.performClick();
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) d.findViewById(R.id.etHigh)).setText("140");
        ((TextView) d.findViewById(R.id.etLow)).setText("60");
        // The positive button saves both values and closes the dialog, and the summary reads them
        // back as High 140, low 60.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(d.isShowing());
        assertEquals("High 140, low 60", f.targetBpPref.getSummary().toString());

        f.targetWeightPref.performClick();
        idle();
        d = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) d.findViewById(R.id.etHigh)).setText("80.5");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the high field was filled for weight, and its decimal value is kept as a float.
        assertEquals(80.5f, prefs.getFloat("prefHighLineWeight", 0), 0.001f);

        ChartLineActivity chart = Robolectric.buildActivity(ChartLineActivity.class).setup().get();
        idle();
        LineChartFragment lf = (LineChartFragment) chart.getSupportFragmentManager().findFragmentById(R.id.container);
        LineChart lc = (LineChart) lf.chartLayout.getChildAt(0);
        // The blood pressure limit lines are on the left axis, in the order high then low.
        assertEquals(140f, lc.getAxisLeft().mLimitLines.get(0).limit, 0f);
        assertEquals(60f, lc.getAxisLeft().mLimitLines.get(1).limit, 0f);
    }

    @Test
    public void alarmThemeAndLanguageChoicesTakeEffect() {
        SettingsFragment f = openSettings();
        // The channel id is read before any change, so it can be compared with what the alarm
        // choices store.
        long channel = f.appSettings.getAlarmChannelId();
        f.snoozeDurationPref.performClick();
        choose(2);
        // Row 2 of the snooze dialog stores 5 minutes, and the summary is the label at the same
        // index in snoozeDurationLabels.
        assertEquals(5, prefs.getInt("prefAlarmSnoozeDuration", 0));
        assertEquals(f.snoozeDurationLabels[2], f.snoozeDurationPref.getSummary());
        // A snooze change keeps the old channel id under prefAlarmChannelIdLast and stores a new
        // prefAlarmChannelId. The vibration click leaves vibration off and changes the id again.
        assertEquals(channel, prefs.getLong("prefAlarmChannelIdLast", -1));
        long afterSnooze = prefs.getLong("prefAlarmChannelId", channel);
        assertNotEquals(channel, afterSnooze);
        f.alarmVibrationPref.performClick();
        assertFalse(prefs.getBoolean("prefAlarmVibration", true));
        assertNotEquals(afterSnooze, prefs.getLong("prefAlarmChannelId", afterSnooze));

        // Language row 4 stores "3". The settings activity finishes and the splash screen starts,
        // restarting the app.
        pick(f.langPref, 4);
        assertEquals("3", prefs.getString("prefLang", ""));
        assertTrue(f.activity.isFinishing());
        Intent restart = shadowOf(f.activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        // Settings are opened anew because the language change finished the earlier activity.
        f = openSettings();
        f.themePref.performClick();
        // no idle: the new night mode recreates every started activity, those earlier test classes left too
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Theme row 2 sets night mode on, and the summary is themeNames at index 2.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(f.themeNames[2], f.themePref.getSummary());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void firstRunOnASimplifiedChineseDeviceChoosesSimplifiedChinese() {
        // With the device locale set to zh-rCN, the language list on a first run selects the
        // Simplified Chinese entry.
        assertEquals("Chinese (Simplified)", openSettings().langPref.getEntry().toString());
    }

    @Test
    public void restoreReportsNoPurchaseAndChecksAnyWithTheServer() throws Exception {
        TestServer.start();
        HttpClient.instance = null; // no one signed in: no session left by earlier tests
        SettingsFragment f = openSettings();
        // With no purchase from the store, restore shows the no-purchase toast and stores 0 as
        // prefUpgradeVersion.
        f.purchaseRestorePref.performClick();
        idle();
        assertEquals(f.getString(R.string.msgNoPurchaseToRestore), ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.getInt("prefUpgradeVersion", -1));

        // a purchase the store reports is verified with the server, which accepts none here
        f.billingClient.purchaseListener.onPurchasesUpdated(Collections.singletonList(new Purchase(
                "{\"orderId\":\"GPA.1\",\"productId\":\"com.dormevo.bloodpressure.standard.yearly\",\"autoRenewing\":true}", "s")));
        // The server check runs off the main thread. The loop idles every 10 ms, at most 500
        // times, until a dialog shows. On timeout the dialog lookup below returns null and the
        // test fails there.
        for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(f.getString(R.string.msgTryAgain),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The purchase the server rejected leaves no active subscription.
        assertFalse(FinanceApp.hasActiveSubscription());
    }

    @Test
    public void rateAndPrivacyOpenTheirPages() {
        SettingsFragment f = openSettings();
        f.appRatePref.performClick();
        // Before any activity handles the market uri, the rate click ends in the intent-not-found
        // toast.
        assertEquals(f.getString(R.string.msgIntentNotFound), ShadowToast.getTextOfLatestToast());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dormevo.bloodpressure"));
        // Apps.handle gives the market uri a matching activity, so the second click starts it and
        // stores app_rate_dont_show_again.
        Apps.handle(market);
        f.appRatePref.performClick();
        assertEquals(market.getData(), shadowOf(f.activity).getNextStartedActivity().getData());
        assertTrue(prefs.getBoolean("app_rate_dont_show_again", false));

        f.privacyPolicyPref.performClick();
        // The privacy item starts a view of the URL held in the privacyPolicyUrl string resource.
        assertEquals(f.getString(R.string.privacyPolicyUrl), shadowOf(f.activity).getNextStartedActivity().getDataString());
    }
}
