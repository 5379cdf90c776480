// Stand-in for the older play-services-basement's zzaj parcelable (one int); served 18.2.0 names it zzak, package-private.
package com.google.android.gms.common.internal;

public final class zzaj_2 {
    public final int value;

    public zzaj_2(int value) {
        this.value = value;
    }
}
