// Stand-in for Firebase Auth's FirebaseUser: the user signed in with a Google credential.
package com.google.firebase.auth;

public class FirebaseUser {
    public final GoogleAuthCredential credential;

    FirebaseUser(GoogleAuthCredential credential) {
        this.credential = credential;
    }
}
