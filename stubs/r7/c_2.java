// Stand-in for FirebaseRemoteConfig (minified r7.c_2): fetched, activated and default values kept on the device.
package r7;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

public class c_2 {
    public final Executor b = AsyncTask.SERIAL_EXECUTOR;
    /** fetched, activated and default configs */
    public final s7.b_2 c, d, e;
    public final ConfigFetchHandler f;
    public final s7.c_2 h;

    c_2(Context context) {
        SharedPreferences configs = context.getSharedPreferences("frc_firebase_configs", Context.MODE_PRIVATE);
        c = new s7.b_2(configs, "fetch");
        d = new s7.b_2(configs, "activate");
        e = new s7.b_2(configs, "defaults");
        h = new s7.c_2(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        f = new ConfigFetchHandler(b, c, h);
    }

    /** getString: the activated value, else the default, else "". */
    public String a(String key) {
        String value = value(d, key);
        if (value == null) {
            value = value(e, key);
        }
        return value == null ? "" : value;
    }

    private static String value(s7.b_2 cache, String key) {
        s7.d_2 container = cache.b().getResult();
        return container == null ? null : container.a.optString(key, null);
    }
}
