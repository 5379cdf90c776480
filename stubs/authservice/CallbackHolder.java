// Stand-in for firebase-auth's callback wrapper.
package authservice;

import com.google.android.gms.common.logging.Logger;

public class CallbackHolder {
    public CallbackHolder(IFirebaseAuthCallbacks callbacks, Logger logger) {
    }
}
