// Stand-in for firebase-auth's request parcelable zznn (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zznn {
    public static Parcelable.Creator<zznn> CREATOR;
}
