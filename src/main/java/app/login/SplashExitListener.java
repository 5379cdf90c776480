/*
 * Dialog button handler that just closes the splash screen.
 */
package app.login;

import android.content.DialogInterface;

import com.dormevo.bloodpressure.SplashActivity;

public class SplashExitListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }

}
