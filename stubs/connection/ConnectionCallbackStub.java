// Stand-in for play-services-basement's IGmsCallbacks binder stub (common.internal.zzac).
package connection;

public abstract class ConnectionCallbackStub extends BaseStub implements ConnectionCallback {
    public ConnectionCallbackStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks", 0);
    }
}
