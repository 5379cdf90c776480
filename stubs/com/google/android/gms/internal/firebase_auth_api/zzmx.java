// Stand-in for firebase-auth's request parcelable zzmx (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

import com.google.firebase.auth.ActionCodeSettings;

public class zzmx {
    public static Parcelable.Creator<zzmx> CREATOR;
    public String email, o;
    public ActionCodeSettings actionCodeSettings;
}
