// Stand-in for firebase-auth's request parcelable zzlt (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzlt {
    public static Parcelable.Creator<zzlt> CREATOR;
    public String m, n;
}
