// Stand-in for Firebase Remote Config's ConfigContainer (minified s7.d_2): configs plus their fetch time.
package s7;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class d_2 {
    /** DEFAULTS_FETCH_TIME */
    public static final Date f = new Date(0L);

    public final JSONObject a;
    public final Date b;
    private final JSONObject json;

    public d_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization) throws JSONException {
        a = configs;
        b = fetchTime;
        json = new JSONObject().put("configs_key", configs).put("fetch_time_key", fetchTime.getTime())
                .put("abt_experiments_key", abtExperiments).put("personalization_metadata_key", personalization);
    }

    d_2(JSONObject json) throws JSONException {
        this(json.getJSONObject("configs_key"), new Date(json.getLong("fetch_time_key")),
                json.getJSONArray("abt_experiments_key"), json.getJSONObject("personalization_metadata_key"));
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
