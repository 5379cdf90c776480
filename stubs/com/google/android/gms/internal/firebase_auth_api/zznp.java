// Stand-in for firebase-auth's request parcelable zznp (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zznp {
    public static Parcelable.Creator<zznp> CREATOR;
    public String m, phoneNumber, o, s, t;
    public long timeout;
    public boolean restartRequested, forceResend;
}
