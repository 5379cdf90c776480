// Stand-in for Firebase Auth's PhoneAuthCredential (read only by dead authservice code).
package com.google.firebase.auth;

public class PhoneAuthCredential {
    public String sessionInfo, smsCode;
}
