// Stand-in for firebase-auth's request parcelable zznl (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zznl {
    public static Parcelable.Creator<zznl> CREATOR;
}
