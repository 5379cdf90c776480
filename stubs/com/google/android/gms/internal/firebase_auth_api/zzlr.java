// Stand-in for firebase-auth's request parcelable zzlr (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzlr {
    public static Parcelable.Creator<zzlr> CREATOR;
    public String m, n;
}
