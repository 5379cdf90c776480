// Stand-in for firebase-auth's request parcelable zznh (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zznh {
    public static Parcelable.Creator<zznh> CREATOR;
    public String m, n;
}
