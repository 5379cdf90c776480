// Stand-in for firebase-auth's request parcelable zzlx (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzlx {
    public static Parcelable.Creator<zzlx> CREATOR;
    public String m, n;
}
