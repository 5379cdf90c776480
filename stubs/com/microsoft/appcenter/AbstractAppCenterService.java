// Stand-in for App Center's AbstractAppCenterService: a service with its own worker thread.
package com.microsoft.appcenter;

import com.microsoft.appcenter.utils.AppCenterLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AbstractAppCenterService {
    private ExecutorService handler;
    boolean enabled = true;

    synchronized void start() {
        if (handler == null) {
            handler = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "AppCenter.Looper");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    /** runnable while enabled, else serviceDisabledRunnable; false before the service is started.
     *  coreDisabledRunnable is for a disabled SDK core, which this stand-in never has. */
    public synchronized boolean post(Runnable runnable, Runnable coreDisabledRunnable, Runnable serviceDisabledRunnable) {
        if (handler == null) {
            AppCenterLog.error("AppCenter", getClass().getSimpleName() + " needs to be started before it can be used.");
            return false;
        }
        handler.execute(() -> {
            if (enabled) {
                runnable.run();
            } else if (serviceDisabledRunnable != null) {
                serviceDisabledRunnable.run();
            }
        });
        return true;
    }
}
