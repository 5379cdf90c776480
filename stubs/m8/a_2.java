// Stand-in for App Center's AppCenterLog (minified m8.a_2).
package m8;

import android.util.Log;

public class a_2 {
    /** error */
    public static void a(String tag, String message) {
        Log.e(tag, message);
    }
}
