// Stand-in for play-services-basement's GmsClientSupervisor implementation (minified s_2).
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import connection.ConnectionManager;
import connection.ServiceConfig;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class s_2 extends ConnectionManager {
    public final HashMap<ServiceConfig, r_2> d = new HashMap<>();
    public final Handler f;
    public final long h = 5000;

    public s_2(Context context, Looper looper) {
        this.f = new Handler(looper);
    }

    @Override
    public boolean bindService(ServiceConfig serviceConfig, ServiceConnection serviceConnection, String label, Executor executor) {
        return false;
    }
}
