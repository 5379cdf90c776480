// Stand-in for App Center's "SDK disabled" runnable of setInstanceEnabledAsync.
package com.microsoft.appcenter;

import com.microsoft.appcenter.utils.AppCenterLog;

import task.ResultHolder;

public class CoreDisabledRunnable implements Runnable {
    private final AbstractAppCenterService service;
    private final ResultHolder<Void> future;

    public CoreDisabledRunnable(AbstractAppCenterService service, ResultHolder<Void> future) {
        this.service = service;
        this.future = future;
    }

    @Override
    public void run() {
        AppCenterLog.error("AppCenter", "App Center SDK is disabled, " + service.getClass().getSimpleName() + " not changed.");
        future.setResult(null);
    }
}
