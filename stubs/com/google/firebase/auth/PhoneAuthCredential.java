// Stand-in for Firebase Auth's PhoneAuthCredential (m, n = session info and SMS code; dead authservice code only).
package com.google.firebase.auth;

public class PhoneAuthCredential {
    public String m, n;
}
