// Stand-in for firebase-auth's request parcelable zzmt (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzmt {
    public static Parcelable.Creator<zzmt> CREATOR;
    public String m;
}
