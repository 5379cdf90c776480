// Stand-in for play-services-basement's BaseGmsClient: its handler and listener list.
package connection;

import android.os.Handler;

import java.util.ArrayList;

public abstract class BaseGmsClient {
    public final ArrayList<Object> listenerHolders = new ArrayList<>();
    public Handler handler;
}
