/*
 * Reads everything once, at construction: the version saved at the previous start and the
 * installed package's versionName and versionCode. These are then held side by side for
 * comparison. lastVersion is final, but currentVersion and versionCode keep their defaults if the
 * lookup fails.
 */
package version;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import app.util.ErrorReporter;

/**
 * The app version stored at the last start (PREFS_VERSION_KEY, "" before the first) next to the
 * installed one.
 */
public class VersionInfo {
    public final SharedPreferences prefs;
    public final String lastVersion;
    public String currentVersion = "";
    public int versionCode;

    public VersionInfo(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        lastVersion = prefs.getString("PREFS_VERSION_KEY", "");
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentVersion = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.reportException(e);
        }
    }
}
