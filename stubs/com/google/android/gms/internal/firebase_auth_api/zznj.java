// Stand-in for firebase-auth's request parcelable zznj (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zznj {
    public static Parcelable.Creator<zznj> CREATOR;
}
