package app.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import java.util.Locale;
import java.util.Objects;

import q6.d0_2;
import q6.y_2;
import app.res.BoolIds;

/**
 * Sends exceptions to App Center Crashes. When enabled, it also sends them to the m6.f_2 reporter.
 */
public class ErrorReporter {
    /**
     * Set only by initCrashReporting. While it is false, no m6.f_2 calls are made.
     */
    public static boolean crashReportingEnabled;

    /**
     * context must be an Application, because the cast below throws otherwise. App Center is
     * started even when enabled is false.
     */
    public static void initCrashReporting(Context context, boolean enabled, String key) {
        crashReportingEnabled = enabled;
        if (enabled) {
            m6.f_2 crashlytics = m6.f_2.a();

            y_2 core = crashlytics.a;
            // enabledSetting is always TRUE, so the null branches never run. Collection is forced on, and
            // the flag is stored as true.
            Boolean enabledSetting = Boolean.TRUE;

            d0_2 dataCollectionArbiter = core.b;
            synchronized (dataCollectionArbiter) {
                if (enabledSetting != null) {
                    dataCollectionArbiter.f = false;
                }
                Boolean dataCollectionEnabled;
                if (enabledSetting != null) {
                    dataCollectionEnabled = enabledSetting;
                } else {
                    FirebaseApp firebaseApp = dataCollectionArbiter.b;
                    firebaseApp.checkNotDeleted();
                    dataCollectionEnabled = dataCollectionArbiter.a(firebaseApp.applicationContext);
                }

                dataCollectionArbiter.g = dataCollectionEnabled;
                SharedPreferences.Editor editor = dataCollectionArbiter.a.edit();
                if (enabledSetting != null) {
                    editor.putBoolean("firebase_crashlytics_collection_enabled", true);
                } else {
                    editor.remove("firebase_crashlytics_collection_enabled");
                }
                editor.apply();
                // d and e change together under lock c, and e tracks whether d has been completed.
                // When b() is false, d is replaced and e is cleared.
                synchronized (dataCollectionArbiter.c) {
                    if (dataCollectionArbiter.b()) {
                        if (!dataCollectionArbiter.e) {
                            dataCollectionArbiter.d.trySetResult(null);
                            dataCollectionArbiter.e = true;
                        }
                    } else if (dataCollectionArbiter.e) {
                        dataCollectionArbiter.d = new TaskCompletionSource<>();
                        dataCollectionArbiter.e = false;
                    }
                }
            }
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point dimension = new Point();
            display.getSize(dimension);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Multiplying density by 160 gives dpi, so 2.0 becomes 320.
            float densityDpi = metrics.density * DisplayMetrics.DENSITY_DEFAULT;
            String strDimension = "" + dimension.x + "x" + dimension.y + ", dpi:" + densityDpi;
            crashlytics.a.c("Display", strDimension);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String language = prefs.getString("prefLang", "");
            String locale = "default Locale: " + Locale.getDefault() + ", choose locale:" + language;
            crashlytics.a.c("Locale", locale);
            int db_version = prefs.getInt("prefDBVersion", 0);
            crashlytics.a.c("Database Version", Integer.toString(db_version));
            boolean isTablet = context.getResources().getBoolean(BoolIds.isTab);
            crashlytics.a.c("Tablet", Boolean.toString(isTablet));

            String purch_sku = prefs.getString("prefPurchaseSku","");
            crashlytics.a.c("Purchase", purch_sku);
        }
        Application app= (Application) context;

        Class[] services = {Analytics.class, Crashes.class};

        u7.l_2 instance = u7.l_2.c();
        synchronized (instance) {
            // A null or empty key only logs and skips the App Center start. The Crashes calls
            // below still run.
            if (key == null || key.isEmpty()) {
                m8.a_2.a("AppCenter", "appSecret may not be null or empty.");
            } else {
                instance.a(app, key, true, services);
            }
        }


        u7.d_2 crashes = Crashes.getInstance();
        synchronized (crashes) {
            n8.b_2 resultHolder = new n8.b_2<>();
            u7.b_2 shouldAlwaysProcessErrorCallback = new u7.b_2(crashes, resultHolder);

            u7.c_2 maybeProcessAvailableErrorsCallback = new u7.c_2(crashes, true, resultHolder);
            // When s returns false, resultHolder is completed with null at once.
            if (!crashes.s(maybeProcessAvailableErrorsCallback, shouldAlwaysProcessErrorCallback, maybeProcessAvailableErrorsCallback)) {
                resultHolder.a(null);
            }
        }
    }

    /**
     * Always prints the stack trace and reports to App Center. The m6.f_2 report happens only when
     * enabled.
     */
    public static void reportException(Exception exception) {
        exception.printStackTrace();
        if (crashReportingEnabled) {
            m6.f_2.a().b(exception);
        }
        Crashes.trackError(exception, null, null);
    }

    public static void setLastMessage(String message) {
        if (crashReportingEnabled) {

            r6.i_2 userMetadata = m6.f_2.a().a.g.d;
            Objects.requireNonNull(userMetadata);
            // The message goes through r6.b_2.b with a limit of 1024 before it is compared and
            // stored.
            String lastMessage = r6.b_2.b(message, 1024);
            synchronized (userMetadata.f) {
                String reference = userMetadata.f.getReference();
                // The comparison handles null. An unchanged message returns early, so nothing is
                // set and no r6.h_2 task is queued.
                if (lastMessage == null ? reference == null : lastMessage.equals(reference)) {
                    return;
                }
                userMetadata.f.set(lastMessage, true);
            }
            // The task is queued outside the lock, after the new value has been set.
            userMetadata.b.b(new r6.h_2(userMetadata));
        }
    }
}
