/*
 * Dialog button handler that opens this app's store page through a market link, or shows a toast
 * when no installed app can open that link.
 */
package app.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import app.res.StringIds;
import com.dormevo.bloodpressure.SplashActivity;

/**
 * Redirect to market to receive Application.
 * This class implements the OnClickListener.
 */
public class MarketRedirectListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public MarketRedirectListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Building the link from the package name points it at this app's own listing.
        intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        PackageManager pm = activity.getPackageManager();
        // checking if an activity can handle the intent
        if (intent.resolveActivity(pm) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, StringIds.msgIntentNotFound,
                    Toast.LENGTH_LONG).show();
        }
        // Runs in both branches, so the splash screen closes even when no store app could be
        // opened.
        activity.finish();
    }

}
