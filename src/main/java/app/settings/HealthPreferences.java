/*
 * Reads display settings from the inherited preferences: whether to average daily, the high and
 * low reference lines for blood pressure and weight, and the height and weight unit codes.
 */
package app.settings;

import android.content.Context;

import app.util.CommonUtils;

import app.util.AppPreferences;

public class HealthPreferences extends AppPreferences {

    public HealthPreferences(Context context) {
        super(context);
    }

    public boolean isDailyAverage() {
        return preferences.getBoolean("prefDailyAverage", false);
    }

    public int getHighLineBp() {
        return preferences.getInt("prefHighLineBP", 129);
    }

    public float getHighLineWeight() {
        return preferences.getFloat("prefHighLineWeight", 90.0f);
    }

    public int getLowLineBp() {
        return preferences.getInt("prefLowLineBP", 70);
    }

    public float getLowLineWeight() {
        return preferences.getFloat("prefLowLineWeight", 70.0f);
    }

    /**
     * Units are stored as strings and parsed to ints, and code 0 means metric. With the defaults,
     * height is metric but weight is not, because the weight default code is 1.
     */
    public boolean isMetricHeight() {
        return CommonUtils.parseInt(preferences.getString("prefUnitHeight", "0")) == 0;
    }

    public boolean isMetricWeight() {
        return CommonUtils.parseInt(preferences.getString("prefUnitWeight", "1")) == 0;
    }

    public int getHeightUnit() {
        return CommonUtils.parseInt(preferences.getString("prefUnitHeight", "0"));
    }

    public int getWeightUnit() {
        return CommonUtils.parseInt(preferences.getString("prefUnitWeight", "1"));
    }

}
