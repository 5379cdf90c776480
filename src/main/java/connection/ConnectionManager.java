package connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * getInstance always hands out the same s_2 instance, built lazily under lock from the application
 * context and main looper.
 */
public abstract class ConnectionManager {
    public static final Object lock = new Object();

    public static com.google.android.gms.common.internal.s_2 sharedService;

    public static HandlerThread handlerThread;

    public static ConnectionManager getInstance(Context context) {
        synchronized (lock) {
            if (sharedService == null) {
                sharedService = new com.google.android.gms.common.internal.s_2(context.getApplicationContext(), context.getMainLooper());
            }
        }
        return sharedService;
    }
    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            if (handlerThread == null) {
                // Created and started once under the lock. Later calls return the same thread.
                handlerThread = new HandlerThread("GoogleApiHandler", 9);
                handlerThread.start();
            }
            return handlerThread;
        }
    }
    public abstract boolean bindService(ServiceConfig serviceConfig, ServiceConnection serviceConnection, String label, Executor executor);
    public final void unbindService(String name, String owner, int value, ServiceConnection serviceConnection, String label, boolean flag) {
        // The lookup uses a ServiceConfig built from these arguments, so they must match the ones
        // used when binding.
        ServiceConfig serviceConfig = new ServiceConfig(name, owner, value, flag);
        com.google.android.gms.common.internal.s_2 supervisor = (com.google.android.gms.common.internal.s_2) this;
        // Both the status lookup and the connection removal happen under supervisor.d's lock.
        synchronized (supervisor.d) {
            com.google.android.gms.common.internal.r_2 connectionStatus = supervisor.d.get(serviceConfig);
            if (connectionStatus == null) {
                // Unbinding throws if the config was never bound, or if this connection was not
                // bound under it.
                throw new IllegalStateException("Nonexistent connection status for service config: " + serviceConfig.toString());
            } else if (connectionStatus.a.containsKey(serviceConnection)) {
                connectionStatus.a.remove(serviceConnection);
                if (connectionStatus.a.isEmpty()) {
                    // Once the last connection is removed, message 0 for this config is sent after
                    // a delay of supervisor.h instead of acting immediately.
                    supervisor.f.sendMessageDelayed(supervisor.f.obtainMessage(0, serviceConfig), supervisor.h);
                }
            } else {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=" + serviceConfig.toString());
            }
        }
    }
}
