/*
 * Remind-later listener that saves now as the first-launch date and 0 as the launch count, then
 * dismisses the AppRateDialog's own dialog rather than the one passed in. It calls no change
 * notifier.
 */
package app.chart;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public class RemindLaterListener implements DialogInterface.OnClickListener {
    public final AppRateDialog rateDialog;

    public RemindLaterListener(AppRateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = this.rateDialog.preferences.edit();
        editor.putLong("app_rate_date_firstlaunch", System.currentTimeMillis());
        editor.putLong("app_rate_launch_count", 0);
        editor.commit();
        this.rateDialog.dialog.dismiss();
    }
}
