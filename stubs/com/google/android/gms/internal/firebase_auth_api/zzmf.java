// Stand-in for firebase-auth's request parcelable zzmf (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

import com.google.firebase.auth.PhoneAuthCredential;

public class zzmf {
    public static Parcelable.Creator<zzmf> CREATOR;
    public PhoneAuthCredential credential;
    public String n, o;
}
