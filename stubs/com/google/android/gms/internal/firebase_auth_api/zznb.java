// Stand-in for firebase-auth's request parcelable zznb (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zznb {
    public static Parcelable.Creator<zznb> CREATOR;
    public String m;
}
