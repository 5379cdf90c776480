// Stand-in for Firebase Auth's FirebaseAuth: local sign-in state (there is no auth server here).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    /** currentUser */
    public FirebaseUser f;

    public static FirebaseAuth getInstance() {
        return c6.d_2.c().d.a(FirebaseAuth.class);
    }

    /** signOut */
    public synchronized void b() {
        f = null;
    }

    /** signInWithCredential: the credential's Google account becomes the signed-in user. */
    public synchronized Task<FirebaseUser> a(GoogleAuthCredential credential) {
        f = new FirebaseUser(credential);
        return Tasks.forResult(f);
    }
}
