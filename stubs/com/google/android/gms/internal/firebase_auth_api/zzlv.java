// Stand-in for firebase-auth's request parcelable zzlv (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzlv {
    public static Parcelable.Creator<zzlv> CREATOR;
    public String m, n;
}
