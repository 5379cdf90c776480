// Stand-in for FirebaseCrashlytics (minified m6.f_2).
package m6;

import android.util.Log;

import com.google.firebase.FirebaseApp;

public class f_2 {
    public final q6.y_2 a;

    public f_2(FirebaseApp app) {
        a = new q6.y_2(app);
    }

    /** getInstance */
    public static f_2 a() {
        return FirebaseApp.getInstance().componentRuntime.get(f_2.class);
    }

    /** recordException: kept as a non-fatal with the custom keys and user id. */
    public void b(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.");
            return;
        }
        a.logException(throwable);
    }
}
