// Stand-in for firebase-auth's request parcelable zznz (read only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

import com.google.firebase.auth.UserProfileChangeRequest;

public class zznz {
    public static Parcelable.Creator<zznz> CREATOR;
    public UserProfileChangeRequest profileChangeRequest;
    public String n;
}
