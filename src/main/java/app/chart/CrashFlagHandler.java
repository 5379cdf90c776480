/*
 * Wraps an existing uncaught-exception handler so that any crash first records
 * app_rate_app_has_crashed in the default preferences and then reaches the wrapped handler
 * unchanged.
 */
package app.chart;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CrashFlagHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public SharedPreferences prefs;

    public CrashFlagHandler(Thread.UncaughtExceptionHandler handler, Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.defaultHandler = handler;
    }

    public void uncaughtException(Thread thread, Throwable ex) {
        // commit writes synchronously, so the flag is saved before the wrapped handler runs.
        this.prefs.edit().putBoolean("app_rate_app_has_crashed", true).commit();
        this.defaultHandler.uncaughtException(thread, ex);
    }
}
