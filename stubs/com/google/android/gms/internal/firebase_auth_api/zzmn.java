// Stand-in for firebase-auth's request parcelable zzmn (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzmn {
    public static Parcelable.Creator<zzmn> CREATOR;
}
