// Stand-in for firebase-auth's in-process auth service; nothing in this app starts it.
package authservice;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.zzmj;
import com.google.android.gms.internal.firebase_auth_api.zzmn;
import com.google.android.gms.internal.firebase_auth_api.zzmp;
import com.google.android.gms.internal.firebase_auth_api.zzmr;
import com.google.android.gms.internal.firebase_auth_api.zznf;
import com.google.android.gms.internal.firebase_auth_api.zznj;
import com.google.android.gms.internal.firebase_auth_api.zznl;
import com.google.android.gms.internal.firebase_auth_api.zznn;

public class FirebaseAuthServiceImpl extends FirebaseAuthServiceStub {
    public static final Logger logger = new Logger("FirebaseAuth", "FirebaseAuth:");
    public AuthApiClient apiClient = new AuthApiClient();
    public PendingVerifications pendingVerifications = new PendingVerifications();

    public static boolean useAutoRetrieval(long timeout, boolean forceResend) {
        return timeout > 0 && !forceResend;
    }

    /**
     * In this stub each request method has an empty body and never answers through its callbacks,
     * whereas the firebase-auth service sends the request to its backend and reports back through
     * them.
     */
    public void getAccessToken(zzmj request, IFirebaseAuthCallbacks callbacks) {
    }

    public void signInWithCustomToken(zznf request, IFirebaseAuthCallbacks callbacks) {
    }

    public void signInWithCredential(zznj request, IFirebaseAuthCallbacks callbacks) {
    }

    public void signInWithEmail(zzmn request, IFirebaseAuthCallbacks callbacks) {
    }

    public void linkEmailCredential(zzmp request, IFirebaseAuthCallbacks callbacks) {
    }

    public void reauthenticate(zznn request, IFirebaseAuthCallbacks callbacks) {
    }

    public void signInWithPhone(zzmr request, IFirebaseAuthCallbacks callbacks) {
    }

    public void linkWithCredential(zznl request, IFirebaseAuthCallbacks callbacks) {
    }
}
