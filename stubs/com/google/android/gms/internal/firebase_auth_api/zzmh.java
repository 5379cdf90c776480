// Stand-in for firebase-auth's request parcelable zzmh (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

import com.google.firebase.auth.PhoneAuthCredential;

public class zzmh {
    public static Parcelable.Creator<zzmh> CREATOR;
    public PhoneAuthCredential credential;
    public String n;
}
