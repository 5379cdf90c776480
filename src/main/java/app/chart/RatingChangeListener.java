/*
 * Handles a star rating on the rating prompt. Four stars or more opens a non-cancelable store
 * dialog. A first lower rating restarts the waiting period and marks bad feedback, and a later low
 * rating turns the prompt off. Every path then saves the rating and dismisses the prompt.
 */
package app.chart;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.RatingBar;

import com.dormevo.bloodpressure.R;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final AppRateDialog rateDialog;

    public RatingChangeListener(AppRateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    public void onRatingChanged(RatingBar ratingBar, float stars, boolean fromUser) {
        // The float rating is compared with 4.0, so 4.0 takes this branch and 3.5 does not;
        // fromUser is not checked.
        if (stars >= 4.0d) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.rateDialog.activity).setCancelable(false)
                    .setTitle(R.string.appRateGooglePlayTitle).setMessage(R.string.appRateGooglePlayMessage3)
                    .setOnCancelListener(this.rateDialog);
            builder.setPositiveButton(R.string.appRatePositive, new PositiveRateClickListener(this.rateDialog));
            builder.create().show();
        } else if (this.rateDialog.preferences.getBoolean("app_rate_bad_feedback", false)) {
            SharedPreferences.Editor editor = this.rateDialog.preferences.edit();
            editor.putBoolean("app_rate_dont_show_again", true);
            editor.commit();
            this.rateDialog.changeNotifier.notifyChanged("app_rate_dont_show_again");
        } else {
            SharedPreferences.Editor editor = this.rateDialog.preferences.edit();
            editor.putLong("app_rate_date_firstlaunch", System.currentTimeMillis());
            // Starts the count at -5 rather than the 0 that the remind-later paths write.
            editor.putLong("app_rate_launch_count", -5);
            editor.putBoolean("app_rate_bad_feedback", true);
            editor.commit();
            this.rateDialog.changeNotifier.notifyChanged("app_rate_date_firstlaunch");
            this.rateDialog.changeNotifier.notifyChanged("app_rate_launch_count");
            this.rateDialog.changeNotifier.notifyChanged("app_rate_bad_feedback");
        }
        SharedPreferences.Editor editor1 = this.rateDialog.preferences.edit();
        editor1.putFloat("app_rate_five_star", stars);
        editor1.commit();
        this.rateDialog.changeNotifier.notifyChanged("app_rate_five_star");
        // Dismisses the prompt held in AppRateDialog.dialog, which must already be set; the store
        // dialog shown above stays open.
        this.rateDialog.dialog.dismiss();
    }
}
