// Stand-in for Firebase Auth's GoogleAuthCredential: a Google id token and/or access token.
package com.google.firebase.auth;

public class GoogleAuthCredential {
    public final String idToken;
    public final String accessToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
