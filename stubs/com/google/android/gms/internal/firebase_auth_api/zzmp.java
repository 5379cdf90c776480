// Stand-in for firebase-auth's request parcelable zzmp (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzmp {
    public static Parcelable.Creator<zzmp> CREATOR;
}
