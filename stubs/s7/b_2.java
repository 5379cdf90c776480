// Stand-in for Firebase Remote Config's ConfigCacheClient (minified s7.b_2): one container kept in preferences.
package s7;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    private final SharedPreferences store;
    private final String key;

    public b_2(SharedPreferences store, String key) {
        this.store = store;
        this.key = key;
    }

    /** get: the stored container, or null when none was put. */
    public synchronized Task<d_2> b() {
        String json = store.getString(key, null);
        try {
            return Tasks.forResult(json == null ? null : new d_2(new JSONObject(json)));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    /** put */
    public synchronized Task<d_2> c(d_2 container) {
        store.edit().putString(key, container.toString()).commit();
        return Tasks.forResult(container);
    }
}
