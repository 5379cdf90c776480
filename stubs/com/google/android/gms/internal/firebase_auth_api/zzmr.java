// Stand-in for firebase-auth's request parcelable zzmr (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzmr {
    public static Parcelable.Creator<zzmr> CREATOR;
}
