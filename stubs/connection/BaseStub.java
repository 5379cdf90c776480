// Stand-in for play-services-basement's binder stub base (internal.common.zzb).
package connection;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BaseStub extends Binder implements IInterface {
    protected BaseStub(String descriptor, int unused) {
        attachInterface(this, descriptor);
    }

    public IBinder asBinder() {
        return this;
    }
}
