// Stand-in for Crashlytics' CrashlyticsCore (minified q6.y_2): custom keys and recorded non-fatals, logged.
package q6;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class y_2 {
    public final d0_2 b;
    public final Controller g;
    private final Map<String, String> keys = new LinkedHashMap<>();
    /** non-fatal exceptions recorded */
    public final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    public y_2(FirebaseApp app) {
        b = new d0_2(app);
        g = new Controller(new r6.i_2(app.applicationContext));
    }

    /** setCustomKey */
    public void c(String key, String value) {
        synchronized (keys) {
            keys.put(r6.b_2.b(key, 1024), r6.b_2.b(value, 1024));
        }
    }

    public void logException(Throwable throwable) {
        recorded.add(throwable);
        synchronized (keys) {
            Log.e("FirebaseCrashlytics", "Non-fatal (user " + g.d.f.getReference() + ", keys " + keys + ")", throwable);
        }
    }

    /** CrashlyticsController: holds the user metadata */
    public static class Controller {
        public final r6.i_2 d;

        Controller(r6.i_2 d) {
            this.d = d;
        }
    }
}
