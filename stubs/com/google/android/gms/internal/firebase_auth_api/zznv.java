// Stand-in for firebase-auth's request parcelable zznv (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zznv {
    public static Parcelable.Creator<zznv> CREATOR;
    public String m;
}
