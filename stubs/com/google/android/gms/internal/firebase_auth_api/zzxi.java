// Stand-in for firebase-auth's phone verification request zzxi (used only by dead authservice code).
package com.google.android.gms.internal.firebase_auth_api;

import com.android.billingclient.api.q_2;

public class zzxi {
    public String m;
    public long n;
    public boolean o, s;
    public q_2 u;
}
