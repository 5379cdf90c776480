// Stand-in for play-services-basement's BaseGmsClient (minified b_2): its handler and listener list.
package com.google.android.gms.common.internal;

import android.os.Handler;

import java.util.ArrayList;

public abstract class b_2 {
    public final ArrayList<Object> l = new ArrayList<>();
    public Handler f;
}
