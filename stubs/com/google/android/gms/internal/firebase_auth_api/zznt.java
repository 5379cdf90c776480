// Stand-in for firebase-auth's request parcelable zznt (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zznt {
    public static Parcelable.Creator<zznt> CREATOR;
    public String m, n;
}
