// Stand-in for firebase-auth's request parcelable zzob (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

import com.google.firebase.auth.ActionCodeSettings;

public class zzob {
    public static Parcelable.Creator<zzob> CREATOR;
    public String m, n;
    public ActionCodeSettings actionCodeSettings;
}
