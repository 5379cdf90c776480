// Stand-in for FirebaseCrashlytics (minified m6.f_2).
package m6;

import android.util.Log;

public class f_2 {
    public final q6.y_2 a;

    public f_2(c6.d_2 app) {
        a = new q6.y_2(app);
    }

    /** getInstance */
    public static f_2 a() {
        return c6.d_2.c().d.a(f_2.class);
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
