/*
 * Reports caught exceptions to App Center and, when enabled, to Firebase Crashlytics.
 * initCrashReporting sets the shared crashReportingEnabled flag. When enabled, it forces
 * Crashlytics data collection on by writing its DataCollectionArbiter fields directly and attaches
 * device and settings details as custom keys; it then starts App Center Analytics and Crashes.
 * reportException and setLastMessage read the flag on every call, so their Firebase calls happen
 * only after initCrashReporting has run with enabled set to true. setLastMessage stores the latest
 * message in the Crashlytics user id slot.
 */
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;
import com.google.firebase.crashlytics.internal.metadata.KeysMap;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.crashlytics.internal.metadata.WriteUserIdTask;
import com.microsoft.appcenter.AbstractAppCenterService;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.CoreDisabledRunnable;
import com.microsoft.appcenter.SetInstanceEnabledRunnable;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.appcenter.utils.AppCenterLog;

import java.util.Locale;
import java.util.Objects;

import task.ResultHolder;

import app.res.BoolIds;

/**
 * Sends exceptions to App Center Crashes. When enabled, it also sends them to the
 * FirebaseCrashlytics reporter.
 */
public class ErrorReporter {
    /**
     * Set only by initCrashReporting. While it is false, no FirebaseCrashlytics calls are made.
     */
    public static boolean crashReportingEnabled;

    /**
     * context is cast to Application further down, so it must be the application object itself;
     * any other Context makes the cast throw. A null or empty key only logs an error, and the
     * Crashes enable request is still posted afterwards.
     */
    public static void initCrashReporting(Context context, boolean enabled, String key) {
        // Assigned before the enabled check, so a call with false turns Firebase reporting off for
        // later reportException and setLastMessage calls.
        crashReportingEnabled = enabled;
        if (enabled) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

            CrashlyticsCore core = crashlytics.core;
            // enabledSetting is always TRUE, so the null branches never run. Collection is forced on, and
            // the flag is stored as true.
            Boolean enabledSetting = Boolean.TRUE;

            DataCollectionArbiter dataCollectionArbiter = core.dataCollectionArbiter;
            // All arbiter fields are written while holding the arbiter's monitor, with taskLock
            // taken inside it, so the lock order is arbiter first, then taskLock.
            synchronized (dataCollectionArbiter) {
                if (enabledSetting != null) {
                    dataCollectionArbiter.setInManifest = false;
                }
                Boolean dataCollectionEnabled;
                if (enabledSetting != null) {
                    dataCollectionEnabled = enabledSetting;
                } else {
                    FirebaseApp firebaseApp = dataCollectionArbiter.firebaseApp;
                    firebaseApp.checkNotDeleted();
                    dataCollectionEnabled = dataCollectionArbiter.getDataCollectionValueFromManifest(firebaseApp.applicationContext);
                }

                // The in-memory flag and the stored preference both end up true. apply() writes
                // the preference asynchronously.
                dataCollectionArbiter.crashlyticsDataCollectionEnabled = dataCollectionEnabled;
                SharedPreferences.Editor editor = dataCollectionArbiter.sharedPreferences.edit();
                if (enabledSetting != null) {
                    editor.putBoolean("firebase_crashlytics_collection_enabled", true);
                } else {
                    editor.remove("firebase_crashlytics_collection_enabled");
                }
                editor.apply();
                // dataCollectionEnabledTask and taskResolved change together under taskLock, and
                // taskResolved tracks whether dataCollectionEnabledTask has been completed. When
                // isAutomaticDataCollectionEnabled() is false, dataCollectionEnabledTask is replaced
                // and taskResolved is cleared.
                synchronized (dataCollectionArbiter.taskLock) {
                    if (dataCollectionArbiter.isAutomaticDataCollectionEnabled()) {
                        if (!dataCollectionArbiter.taskResolved) {
                            // trySetResult leaves an already completed task untouched, and the
                            // taskResolved check keeps it from being attempted twice.
                            dataCollectionArbiter.dataCollectionEnabledTask.trySetResult(null);
                            dataCollectionArbiter.taskResolved = true;
                        }
                    } else if (dataCollectionArbiter.taskResolved) {
                        dataCollectionArbiter.dataCollectionEnabledTask = new TaskCompletionSource<>();
                        dataCollectionArbiter.taskResolved = false;
                    }
                }
            }
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point dimension = new Point();
            display.getSize(dimension);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // DENSITY_DEFAULT is 160, so a density of 2.0 gives 320.0, and the key then reads like
            // "1080x1920, dpi:320.0".
            float densityDpi = metrics.density * DisplayMetrics.DENSITY_DEFAULT;
            String strDimension = "" + dimension.x + "x" + dimension.y + ", dpi:" + densityDpi;
            crashlytics.core.setCustomKey("Display", strDimension);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String language = prefs.getString("prefLang", "");
            // "prefLang" is "" when the preference is absent, so the key then ends with "choose
            // locale:".
            String locale = "default Locale: " + Locale.getDefault() + ", choose locale:" + language;
            crashlytics.core.setCustomKey("Locale", locale);
            // An absent "prefDBVersion" is reported as "0".
            int db_version = prefs.getInt("prefDBVersion", 0);
            crashlytics.core.setCustomKey("Database Version", Integer.toString(db_version));
            boolean isTablet = context.getResources().getBoolean(BoolIds.isTab);
            crashlytics.core.setCustomKey("Tablet", Boolean.toString(isTablet));

            // An absent "prefPurchaseSku" is sent as an empty value.
            String purch_sku = prefs.getString("prefPurchaseSku","");
            crashlytics.core.setCustomKey("Purchase", purch_sku);
        }
        Application app= (Application) context;

        // Both services are started together by the single configureAndStartServices call.
        Class[] services = {Analytics.class, Crashes.class};

        AppCenter instance = AppCenter.getInstance();
        // The AppCenter instance is locked while it is configured. A null or empty key only logs
        // and leaves the services unstarted.
        synchronized (instance) {
            if (key == null || key.isEmpty()) {
                AppCenterLog.error("AppCenter", "appSecret may not be null or empty.");
            } else {
                instance.configureAndStartServices(app, key, true, services);
            }
        }


        AbstractAppCenterService crashes = Crashes.getInstance();
        synchronized (crashes) {
            ResultHolder resultHolder = new ResultHolder<>();
            CoreDisabledRunnable shouldAlwaysProcessErrorCallback = new CoreDisabledRunnable(crashes, resultHolder);

            // Both runnables are built on the same Crashes instance and the same resultHolder;
            // this one carries true, the request to enable Crashes. It is passed to post in the
            // first and third positions, with the CoreDisabledRunnable in the second.
            SetInstanceEnabledRunnable maybeProcessAvailableErrorsCallback = new SetInstanceEnabledRunnable(crashes, true, resultHolder);
            // When post returns false, resultHolder is completed with null at once.
            if (!crashes.post(maybeProcessAvailableErrorsCallback, shouldAlwaysProcessErrorCallback, maybeProcessAvailableErrorsCallback)) {
                resultHolder.setResult(null);
            }
        }
    }

    /**
     * Always prints the stack trace and reports to App Center. The FirebaseCrashlytics report
     * happens only when enabled.
     */
    public static void reportException(Exception exception) {
        // The stack trace goes to standard error first, whatever the flag says.
        exception.printStackTrace();
        if (crashReportingEnabled) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        // App Center receives every exception, with no extra properties or attachments.
        Crashes.trackError(exception, null, null);
    }

    /**
     * Does nothing until initCrashReporting has enabled Firebase reporting. Each changed message
     * replaces the Crashlytics user id.
     */
    public static void setLastMessage(String message) {
        if (crashReportingEnabled) {

            UserMetadata userMetadata = FirebaseCrashlytics.getInstance().core.controller.userMetadata;
            // Throws NullPointerException if the Crashlytics controller holds no user metadata.
            Objects.requireNonNull(userMetadata);
            // The message goes through KeysMap.sanitizeString with a limit of 1024 before it is
            // compared and stored.
            String lastMessage = KeysMap.sanitizeString(message, 1024);
            // Reading, comparing and setting all happen under the lock on userId, so two
            // concurrent calls cannot interleave between the check and the set.
            synchronized (userMetadata.userId) {
                String reference = userMetadata.userId.getReference();
                // The comparison handles null. An unchanged message returns early, so nothing is
                // set and no WriteUserIdTask is queued.
                if (lastMessage == null ? reference == null : lastMessage.equals(reference)) {
                    return;
                }
                userMetadata.userId.set(lastMessage, true);
            }
            // The write task is submitted after the lock is released, once per changed message.
            userMetadata.backgroundWorker.submit(new WriteUserIdTask(userMetadata));
        }
    }
}
