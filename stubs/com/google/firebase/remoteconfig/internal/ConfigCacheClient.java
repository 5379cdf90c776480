// Stand-in for Firebase Remote Config's ConfigCacheClient: one container kept in preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCacheClient {
    private final SharedPreferences store;
    private final String key;

    public ConfigCacheClient(SharedPreferences store, String key) {
        this.store = store;
        this.key = key;
    }

    /** The stored container, or null when none was put. */
    public synchronized Task<ConfigContainer> get() {
        String json = store.getString(key, null);
        try {
            return Tasks.forResult(json == null ? null : new ConfigContainer(new JSONObject(json)));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Writes at once and returns a completed task, while Firebase writes the cache file on a
     * background executor.
     */
    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        store.edit().putString(key, container.toString()).commit();
        return Tasks.forResult(container);
    }
}
