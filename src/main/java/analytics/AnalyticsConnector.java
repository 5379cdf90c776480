/*
 * Holds a priority and acts as a Crashlytics analytics event receiver. The int constructor stores
 * the priority and, only for 8, reads a static field; the Config constructor ignores its argument
 * and uses 4.
 */
package analytics;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.measurement.k_2;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

public class AnalyticsConnector implements Component, AnalyticsEventReceiver {

    public int priority;

    public AnalyticsConnector(Config config) {
        this(4);
    }

    public void setTransform(OutlinePath params, float x, float y, float z) {
        throw null;
    }

    public AnalyticsConnector(int priority) {
        this.priority = priority;
        if (priority != 8) {
            return;
        }

        // Reading the field loads its class
        Object instance = k_2.f;
    }

    public static final boolean isMainThread() {
        // False on threads without a looper, since myLooper then returns null.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void onEvent(String eventName, Bundle params) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }

}
