// Stand-in for firebase-auth's request parcelable zznd (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zznd {
    public static Parcelable.Creator<zznd> CREATOR;
    public String m;
}
