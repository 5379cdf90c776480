// Stand-in for App Center's setInstanceEnabled runnable.
package com.microsoft.appcenter;

import android.util.Log;

import task.ResultHolder;

public class SetInstanceEnabledRunnable implements Runnable {
    private final AbstractAppCenterService service;
    private final boolean enabled;
    private final ResultHolder<Void> future;

    public SetInstanceEnabledRunnable(AbstractAppCenterService service, boolean enabled, ResultHolder<Void> future) {
        this.service = service;
        this.enabled = enabled;
        this.future = future;
    }

    @Override
    public void run() {
        // The flag is kept only in memory here, while App Center also saves each service's enabled
        // state in its preferences.
        service.enabled = enabled;
        Log.i("AppCenter", service.getClass().getSimpleName() + " service has been " + (enabled ? "enabled" : "disabled"));
        future.setResult(null);
    }
}
