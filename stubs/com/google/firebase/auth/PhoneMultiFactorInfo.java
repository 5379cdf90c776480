// Stand-in for Firebase Auth's PhoneMultiFactorInfo (m = uid, p = phone number; dead authservice code only).
package com.google.firebase.auth;

public class PhoneMultiFactorInfo {
    public String m, p;
}
