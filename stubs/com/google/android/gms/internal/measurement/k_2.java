// Stand-in for play-services-measurement's minified internal k_2 (only its static field is read).
package com.google.android.gms.internal.measurement;

public final class k_2 {
    public static Object f;
}
