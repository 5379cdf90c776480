/*
 * A Robolectric test of the rate-the-app prompt on the record list screen, driven entirely by its
 * SharedPreferences counters. thirdLaunch sets up counters that make the next launch show the star
 * dialog. A five-star rating leads to a dialog whose positive button opens the app's store page
 * and stops further prompts. A first low rating only pushes the launch count back, a second low
 * rating stops the prompt, and after that a launch shows no dialog.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RatingBar;

import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.RecordListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRatePromptTest {

    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** The third launch, two days after the first, shows the star prompt; returns its rating bar. */
    private RatingBar thirdLaunch() {
        // 2 * 86400000 ms is two days back. With a stored count of 2, the launch on the next line
        // is the third.
        prefs.edit().putLong("app_rate_launch_count", 2)
                .putLong("app_rate_date_firstlaunch", System.currentTimeMillis() - 2 * 86400000L).commit();
        RecordListActivity a = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ratingBar);
    }

    @Test
    public void highRatingLeadsToTheStoreAndLowRatingsStopThePrompt() {
        RatingBar stars = thirdLaunch();
        stars.setRating(5);
        AlertDialog store = ShadowAlertDialog.getLatestAlertDialog();
        store.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.dormevo.bloodpressure",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("app_rate_dont_show_again", false));

        // All preferences are cleared, so the low-rating case starts from the same fresh state.
        prefs.edit().clear().commit();
        thirdLaunch().setRating(2);
        // After one low rating the count becomes -5, so the prompt is postponed while the stop
        // flag stays false.
        assertEquals(-5, prefs.getLong("app_rate_launch_count", 0));
        assertFalse(prefs.getBoolean("app_rate_dont_show_again", false));
        thirdLaunch().setRating(2);
        assertTrue(prefs.getBoolean("app_rate_dont_show_again", false));

        ShadowAlertDialog.reset();
        Robolectric.buildActivity(RecordListActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
