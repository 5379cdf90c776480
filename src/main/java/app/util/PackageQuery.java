/*
 * Wraps a Context to read application and package info from the package manager, and decides
 * whether the other end of the current Binder call is an instant app. When the caller is this app
 * itself, the cached check in AppUtils answers.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

public class PackageQuery {

    public final Context context;



    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPkgInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public PackageQuery(Context context) {
        this.context = context;
    }

    /**
     * For a caller with a different uid, the result is true only on Android O or later, when that
     * uid maps to a name that the package manager reports as an instant app; otherwise false.
     */
    public boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return AppUtils.isInstantApp(context);
        } else {
            if(PlatformVersion.isAtLeastO()){
                final String instantAppPackageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
                if (instantAppPackageName != null) {
                    return context.getPackageManager().isInstantApp(instantAppPackageName);
                }
            }
        }
        return false;
    }

}
