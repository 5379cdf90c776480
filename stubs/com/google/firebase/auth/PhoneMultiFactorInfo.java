// Stand-in for Firebase Auth's PhoneMultiFactorInfo (read only by dead authservice code).
package com.google.firebase.auth;

public class PhoneMultiFactorInfo {
    public String uid, phoneNumber;
}
