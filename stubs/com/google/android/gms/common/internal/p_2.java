// Stand-in for play-services-basement's post-init result message of BaseGmsClient (minified p_2).
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;

public final class p_2 {
    public p_2(b_2 client, int statusCode, IBinder service, Bundle extras) {
    }
}
