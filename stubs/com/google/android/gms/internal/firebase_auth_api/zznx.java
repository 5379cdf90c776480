// Stand-in for firebase-auth's request parcelable zznx (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zznx {
    public static Parcelable.Creator<zznx> CREATOR;
    public String m, n;
}
