// Stand-in for FirebaseCrashlytics.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public class FirebaseCrashlytics {
    public final CrashlyticsCore core;

    public FirebaseCrashlytics(FirebaseApp app) {
        core = new CrashlyticsCore(app);
    }

    public static FirebaseCrashlytics getInstance() {
        return FirebaseApp.getInstance().componentRuntime.get(FirebaseCrashlytics.class);
    }

    /** Kept as a non-fatal with the custom keys and user id. */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.");
            return;
        }
        core.logException(throwable);
    }
}
