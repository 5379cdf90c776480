// Stand-in for Firebase Remote Config's ConfigMetadataClient (minified s7.c_2): settings and fetch metadata.
package s7;

import android.content.SharedPreferences;

public class c_2 {
    public final SharedPreferences a;

    public c_2(SharedPreferences a) {
        this.a = a;
    }
}
