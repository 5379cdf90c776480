// Stand-in for a play-services-measurement internal class; only its static field is read.
package com.google.android.gms.internal.measurement;

public final class k_2 {
    public static Object f;
}
