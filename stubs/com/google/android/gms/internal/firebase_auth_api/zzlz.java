// Stand-in for firebase-auth's request parcelable zzlz (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzlz {
    public static Parcelable.Creator<zzlz> CREATOR;
    public String m, n, o;
}
