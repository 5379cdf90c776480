// Stand-in for firebase-auth's phone verification request zzxi (used only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import authservice.AutoRetrievalInfo;

public class zzxi {
    public String phoneNumber;
    public long timeout;
    public boolean restartRequested, forceResend;
    public AutoRetrievalInfo autoRetrievalInfo;
}
