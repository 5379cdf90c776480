// Stand-in for Firebase Auth's FirebaseAuth: local sign-in state (there is no auth server here).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    public FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return FirebaseApp.getInstance().componentRuntime.get(FirebaseAuth.class);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** The credential's Google account becomes the signed-in user. */
    public synchronized Task<FirebaseUser> signInWithCredential(GoogleAuthCredential credential) {
        currentUser = new FirebaseUser(credential);
        return Tasks.forResult(currentUser);
    }
}
