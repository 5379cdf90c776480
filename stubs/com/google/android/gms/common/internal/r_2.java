// Stand-in for play-services-basement's service connection status (minified r_2).
package com.google.android.gms.common.internal;

import android.content.ServiceConnection;

import java.util.HashMap;

public final class r_2 {
    public final HashMap<ServiceConnection, ServiceConnection> a = new HashMap<>();
}
