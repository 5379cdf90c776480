// Stand-in for firebase-auth's request parcelable zznr (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

import com.google.firebase.auth.PhoneMultiFactorInfo;

public class zznr {
    public static Parcelable.Creator<zznr> CREATOR;
    public PhoneMultiFactorInfo multiFactorInfo;
    public String n, o, s, t;
    public long timeout;
    public boolean restartRequested, forceResend;
}
