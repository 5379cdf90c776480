// Stand-in for firebase-auth's request parcelable zznf (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zznf {
    public static Parcelable.Creator<zznf> CREATOR;
}
