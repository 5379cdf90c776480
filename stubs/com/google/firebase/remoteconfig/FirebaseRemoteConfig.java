// Stand-in for FirebaseRemoteConfig: fetched, activated and default values kept on the device.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Executor executor = AsyncTask.SERIAL_EXECUTOR;
    public final ConfigCacheClient fetchedConfigsCache, activatedConfigsCache, defaultConfigsCache;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigMetadataClient frcMetadata;

    FirebaseRemoteConfig(Context context) {
        // All three caches share one preferences file here, while Firebase keeps each cache in its
        // own JSON file.
        SharedPreferences configs = context.getSharedPreferences("frc_firebase_configs", Context.MODE_PRIVATE);
        fetchedConfigsCache = new ConfigCacheClient(configs, "fetch");
        activatedConfigsCache = new ConfigCacheClient(configs, "activate");
        defaultConfigsCache = new ConfigCacheClient(configs, "defaults");
        frcMetadata = new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        fetchHandler = new ConfigFetchHandler(executor, fetchedConfigsCache, frcMetadata);
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        String value = value(activatedConfigsCache, key);
        if (value == null) {
            value = value(defaultConfigsCache, key);
        }
        return value == null ? "" : value;
    }

    private static String value(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.get().getResult();
        return container == null ? null : container.configsJson.optString(key, null);
    }
}
