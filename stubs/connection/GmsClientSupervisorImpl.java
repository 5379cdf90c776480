// Stand-in for play-services-basement's GmsClientSupervisor implementation.
package connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class GmsClientSupervisorImpl extends ConnectionManager {
    public final HashMap<ServiceConfig, ConnectionStatus> connectionStatus = new HashMap<>();
    public final Handler handler;
    public final long unbindDelayMillis = 5000;

    public GmsClientSupervisorImpl(Context context, Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public boolean bindService(ServiceConfig serviceConfig, ServiceConnection serviceConnection, String label, Executor executor) {
        // Never binds and always reports failure, while the Play services supervisor binds to the
        // requested service.
        return false;
    }
}
