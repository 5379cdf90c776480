// Stand-in for Firebase Remote Config's ConfigContainer: configs plus their fetch time.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class ConfigContainer {
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    public final JSONObject configsJson;
    public final Date fetchTime;
    private final JSONObject containerJson;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization) throws JSONException {
        configsJson = configs;
        this.fetchTime = fetchTime;
        containerJson = new JSONObject().put("configs_key", configs).put("fetch_time_key", fetchTime.getTime())
                .put("abt_experiments_key", abtExperiments).put("personalization_metadata_key", personalization);
    }

    ConfigContainer(JSONObject json) throws JSONException {
        this(json.getJSONObject("configs_key"), new Date(json.getLong("fetch_time_key")),
                json.getJSONArray("abt_experiments_key"), json.getJSONObject("personalization_metadata_key"));
    }

    @Override
    public String toString() {
        return containerJson.toString();
    }
}
