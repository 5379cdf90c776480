// Stand-in for Firebase Remote Config's ConfigFetchHandler: fetches the backend template (held here in memory).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /** 12 hours */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200;
    /** the Remote Config backend's template: parameter name to value */
    private static final Map<String, String> BACKEND = new ConcurrentHashMap<>();

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcMetadata = frcMetadata;
    }

    /** Sets a parameter of the backend template (null removes it); the next fetch delivers it. For tests. */
    public static void setRemoteValue(String key, String value) {
        if (value == null) {
            BACKEND.remove(key);
        } else {
            BACKEND.put(key, value);
        }
    }

    /** Keeps the cached fetch while it is younger than the interval, else fetches the template into the cache. */
    public Task<ConfigContainer> fetchIfCacheExpired(Task<ConfigContainer> cached, long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        long last = frcMetadata.frcMetadata.getLong("last_fetch_time_in_millis", -1);
        if (cached.isSuccessful() && last >= 0 && now < last + minimumFetchIntervalInSeconds * 1000) {
            return cached;
        }
        try {
            ConfigContainer fetched = new ConfigContainer(new JSONObject(BACKEND), new Date(now), new JSONArray(), new JSONObject());
            frcMetadata.frcMetadata.edit().putLong("last_fetch_time_in_millis", now).putInt("last_fetch_status", -1).commit();
            return fetchedConfigsCache.put(fetched);
        } catch (JSONException ex) {
            return Tasks.forException(ex);
        }
    }
}
