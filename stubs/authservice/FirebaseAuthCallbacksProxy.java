// Stand-in for firebase-auth's IFirebaseAuthCallbacks binder proxy (minified).
package authservice;

import android.os.IBinder;

public class FirebaseAuthCallbacksProxy implements IFirebaseAuthCallbacks {
    public FirebaseAuthCallbacksProxy(IBinder remote) {
    }
}
