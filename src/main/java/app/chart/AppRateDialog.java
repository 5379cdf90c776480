/*
 * Holds the shared state of the app rating prompt (the host activity, its default shared
 * preferences and a change notifier) and handles the prompt's buttons and cancellation by writing
 * app_rate_* keys. Cancel and the neutral button restart the waiting period. The positive and
 * negative buttons turn the prompt off, and the positive one first opens the app's store page.
 * Other listener classes read these public fields directly, so the dialog field must be set before
 * the rating or remind-later listeners run.
 */
package app.chart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.util.ErrorReporter;

public class AppRateDialog implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final SharedPreferences preferences;
    public long daysUntilPrompt;
    public long launchesUntilPrompt;
    public boolean ignoreCrash;
    public AlertDialog dialog;
    public final Activity activity;
    public PreferenceChangeNotifier changeNotifier;

    public AppRateDialog(Activity activity) {
        this.activity = activity;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.changeNotifier = new PreferenceChangeNotifier(activity);
    }

    /**
     * Gives the same reset as the neutral button: the first-launch date becomes now and the launch
     * count goes back to 0.
     */
    public void onCancel(DialogInterface dialog) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong("app_rate_date_firstlaunch", System.currentTimeMillis());
        editor.putLong("app_rate_launch_count", 0);
        editor.commit();
    }

    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = this.preferences.edit();
        switch (which) {
            case DialogInterface.BUTTON_NEUTRAL:
                editor.putLong("app_rate_date_firstlaunch", System.currentTimeMillis());
                editor.putLong("app_rate_launch_count", 0);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                editor.putBoolean("app_rate_dont_show_again", true);
                break;
            // A missing store app is only reported, and the prompt is turned off either way.
            case DialogInterface.BUTTON_POSITIVE:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName()));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ErrorReporter.reportException(e);
                }
                editor.putBoolean("app_rate_dont_show_again", true);
                break;
        }
        // Any other which value writes nothing but still commits and dismisses. The dialog
        // dismissed here is the one passed in, not the dialog field.
        editor.commit();
        dialog.dismiss();
    }
}
