// Stand-in for play-services-basement's minified binder stub base (internal.common.zzb).
package stub;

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
