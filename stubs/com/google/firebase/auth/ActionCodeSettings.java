// Stand-in for Firebase Auth's ActionCodeSettings (only dead authservice code reads it).
package com.google.firebase.auth;

public class ActionCodeSettings {
    public int requestType;
}
