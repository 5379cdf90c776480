// Stand-in for firebase-auth's request parcelable zzmv (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

import com.google.firebase.auth.ActionCodeSettings;

public class zzmv {
    public static Parcelable.Creator<zzmv> CREATOR;
    public String email;
    public ActionCodeSettings actionCodeSettings;
}
