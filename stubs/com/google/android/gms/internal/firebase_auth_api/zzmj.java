// Stand-in for firebase-auth's request parcelable zzmj (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzmj {
    public static Parcelable.Creator<zzmj> CREATOR;
}
