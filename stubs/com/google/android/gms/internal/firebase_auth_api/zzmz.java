// Stand-in for firebase-auth's request parcelable zzmz (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzmz {
    public static Parcelable.Creator<zzmz> CREATOR;
    public zzxi verificationInfo;
}
