// Stand-in for play-services-basement's service connection status.
package connection;

import android.content.ServiceConnection;

import java.util.HashMap;

public final class ConnectionStatus {
    public final HashMap<ServiceConnection, ServiceConnection> connections = new HashMap<>();
}
