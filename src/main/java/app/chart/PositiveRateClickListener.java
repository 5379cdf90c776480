/*
 * Positive-button listener for the store dialog that RatingChangeListener shows after a high
 * rating. It opens the store page through the AppRateDialog's activity and records that the prompt
 * should stop.
 */
package app.chart;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.util.ErrorReporter;

public class PositiveRateClickListener implements DialogInterface.OnClickListener {
    public final AppRateDialog rateDialog;

    public PositiveRateClickListener(AppRateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    /**
     * Same flow as MarketRateClickListener. A missing store app is reported, and the prompt is
     * turned off either way.
     */
    public void onClick(DialogInterface dialog, int which) {
        Intent intent;
        try {
            // The URI is built from the package name, so it points at this app's own listing.
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.rateDialog.activity.getPackageName()));
            this.rateDialog.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorReporter.reportException(e);
        }
        SharedPreferences.Editor editor = this.rateDialog.preferences.edit();
        editor.putBoolean("app_rate_dont_show_again", true);
        editor.commit();
        // Listeners are notified after commit, so anything reading app_rate_dont_show_again sees
        // true.
        this.rateDialog.changeNotifier.notifyChanged("app_rate_dont_show_again");
    }
}
