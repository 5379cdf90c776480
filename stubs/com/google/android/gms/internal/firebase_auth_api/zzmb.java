// Stand-in for firebase-auth's request parcelable zzmb (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzmb {
    public static Parcelable.Creator<zzmb> CREATOR;
    public String m, n, o;
}
