/*
 * Builds the application-wide setup: the locale from LocaleHelper is applied when the base context
 * is attached and again on each configuration change. onCreate then runs Bootstrap, turns crash
 * reporting on, stores the FirebaseAnalytics instance in AppUtils and queues a task that enables
 * measurement. If any of those steps throws, crash reporting is set up again with false and the
 * exception is reported.
 */
package com.dormevo.product;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import app.util.ErrorReporter;
import app.util.LocaleHelper;

import app.util.AppUtils;

import startup.Bootstrap;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetMeasurementEnabledTask;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class ProductApp extends Application {


    @Override
    public void attachBaseContext(Context context) {
        // The context is wrapped before super, so the base context the application keeps already
        // carries the applied locale.
        super.attachBaseContext(LocaleHelper.applyLocale(context));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The locale is reapplied before super passes on the new configuration.
        LocaleHelper.applyLocale(this);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Bootstrap.init(this);
            ErrorReporter.initCrashReporting(this, true, getChannelName());
            // AppUtils.analytics is shared static state; code that reads it before this line sees
            // its earlier value.
            AppUtils.analytics = FirebaseAnalytics.getInstance(this);
            // runs the analytics-enable task on the analytics executor
            MeasurementClient holder = AppUtils.analytics.measurementClient;
            SetMeasurementEnabledTask initTask = new SetMeasurementEnabledTask(holder, true);
            // onCreate does not wait for the task to run.
            holder.executor.execute(initTask);

        } catch (Exception e) {
            // Crash reporting may already have been set up with true; this call repeats it with
            // false before reporting the exception.
            ErrorReporter.initCrashReporting(this, false, getChannelName());
            ErrorReporter.reportException(e);
        }
    }

    /**
     * Subclasses supply the channel string that both crash reporting calls receive.
     */
    public abstract String getChannelName();
}
