// Stand-in for firebase-auth's IFirebaseAuthCallbacks binder proxy.
package authservice;

import android.os.IBinder;

public class FirebaseAuthCallbacksProxy implements IFirebaseAuthCallbacks {
    public FirebaseAuthCallbacksProxy(IBinder remote) {
    }
}
