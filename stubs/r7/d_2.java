// Stand-in for FirebaseRemoteConfigSettings (minified r7.d_2) and its Builder (d_2.b_2).
package r7;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class d_2 {
    /** fetch timeout and minimum fetch interval, in seconds */
    public final long a, b;

    public d_2(b_2 builder, Object unused) {
        a = builder.a;
        b = builder.b;
    }

    public static class b_2 {
        public long a = 60;
        public long b = ConfigFetchHandler.i;
    }
}
