// Stand-in for Firebase Auth's ActionCodeSettings (u = request type; only dead authservice code reads it).
package com.google.firebase.auth;

public class ActionCodeSettings {
    public int u;
}
