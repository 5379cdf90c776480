// Stand-in for firebase-auth's request parcelable zzmd (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzmd {
    public static Parcelable.Creator<zzmd> CREATOR;
    public String m;
}
