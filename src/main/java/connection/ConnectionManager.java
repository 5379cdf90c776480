package connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * getInstance always hands out the same GmsClientSupervisorImpl instance, built lazily under lock from the application
 * context and main looper.
 */
public abstract class ConnectionManager {
    public static final Object lock = new Object();

    public static GmsClientSupervisorImpl sharedService;

    public static HandlerThread handlerThread;

    public static ConnectionManager getInstance(Context context) {
        synchronized (lock) {
            if (sharedService == null) {
                sharedService = new GmsClientSupervisorImpl(context.getApplicationContext(), context.getMainLooper());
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
        GmsClientSupervisorImpl supervisor = (GmsClientSupervisorImpl) this;
        // Both the status lookup and the connection removal happen under supervisor.connectionStatus' lock.
        synchronized (supervisor.connectionStatus) {
            ConnectionStatus connectionStatus = supervisor.connectionStatus.get(serviceConfig);
            if (connectionStatus == null) {
                // Unbinding throws if the config was never bound, or if this connection was not
                // bound under it.
                throw new IllegalStateException("Nonexistent connection status for service config: " + serviceConfig.toString());
            } else if (connectionStatus.connections.containsKey(serviceConnection)) {
                connectionStatus.connections.remove(serviceConnection);
                if (connectionStatus.connections.isEmpty()) {
                    // Once the last connection is removed, message 0 for this config is sent after
                    // a delay of supervisor.unbindDelayMillis instead of acting immediately.
                    supervisor.handler.sendMessageDelayed(supervisor.handler.obtainMessage(0, serviceConfig), supervisor.unbindDelayMillis);
                }
            } else {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=" + serviceConfig.toString());
            }
        }
    }
}
