// Stand-in for play-services-basement's IGmsCallbacks binder stub (common.internal.zzac).
package connection;

import stub.BaseStub;

public abstract class ConnectionCallbackStub extends BaseStub implements ConnectionCallback {
    public ConnectionCallbackStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks", 0);
    }
}
