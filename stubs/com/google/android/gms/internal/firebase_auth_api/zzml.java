// Stand-in for firebase-auth's request parcelable zzml (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzml {
    public static Parcelable.Creator<zzml> CREATOR;
    public String m, n;
}
