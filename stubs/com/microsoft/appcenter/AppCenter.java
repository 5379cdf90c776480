// Stand-in for App Center's AppCenter: starts the given services.
package com.microsoft.appcenter;

import android.app.Application;
import android.util.Log;

import com.microsoft.appcenter.utils.AppCenterLog;

public class AppCenter {
    private static AppCenter instance;

    public static synchronized AppCenter getInstance() {
        if (instance == null) {
            instance = new AppCenter();
        }
        return instance;
    }

    /** Each service class is started through its static getInstance(). */
    public synchronized void configureAndStartServices(Application application, String appSecret, boolean startFromApp, Class[] services) {
        // appSecret and startFromApp are ignored here, while App Center uses the secret to
        // identify the app to its backend.
        for (Class<?> service : services) {
            try {
                ((AbstractAppCenterService) service.getMethod("getInstance").invoke(null)).start();
                Log.i("AppCenter", service.getSimpleName() + " service started for " + application.getPackageName());
            } catch (ReflectiveOperationException e) {
                AppCenterLog.error("AppCenter", "Failed to get service instance '" + service.getName() + "', skipping it.");
            }
        }
    }
}
