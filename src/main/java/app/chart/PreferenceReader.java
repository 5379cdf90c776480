/*
 * Reads the saved list filter and profile from the inherited preferences into fresh beans, and
 * writes the upgrade flag. Each getter builds a new object on every call, so changes to a returned
 * bean are not saved back.
 */
package app.chart;

import android.content.Context;

import com.dormevo.bloodpressure.bean.Filter;
import com.dormevo.bloodpressure.bean.Profile;

import app.util.AppPreferences;

public class PreferenceReader extends AppPreferences {

    public PreferenceReader(Context context) {
        super(context);
    }

    /** Stores whether the restore found a purchase (1) or not (0). */
    public void setUpgradeVersion(int upgradeVersion) {
        prefs.edit().putInt("prefUpgradeVersion", upgradeVersion).commit();
    }

    /**
     * Get the saved filter.
     *
     * @return filter
     */
    public Filter getFilter() {
        // All thirteen site, position and time flags default to true, so with nothing saved every
        // option reads as selected. The tag UIDs default to an empty string.
        Filter filter = new Filter();
        filter.setLeftArm(prefs.getBoolean(Filter.prefSiteLeftArm, true));
        filter.setRightArm(prefs.getBoolean(Filter.prefSiteRightArm, true));
        filter.setLeftWrist(prefs.getBoolean(Filter.prefSiteLeftWrist, true));
        filter.setRightWrist(prefs.getBoolean(Filter.prefSiteRightWrist, true));
        filter.setLeftLeg(prefs.getBoolean(Filter.prefSiteLeftLeg, true));
        filter.setRightLeg(prefs.getBoolean(Filter.prefSiteRightLeg, true));
        filter.setSeated(prefs.getBoolean(Filter.prefPositionSeated, true));
        filter.setUpright(prefs.getBoolean(Filter.prefPositionUpright, true));
        filter.setHorizontal(prefs.getBoolean(Filter.prefPositionHorizontal, true));
        filter.setMorning(prefs.getBoolean(Filter.prefTimeMorning, true));
        filter.setAfternoon(prefs.getBoolean(Filter.prefTimeAfternoon, true));
        filter.setNight(prefs.getBoolean(Filter.prefTimeNight, true));
        filter.setMidnight(prefs.getBoolean(Filter.prefTimeMidnight, true));
        filter.setTagUids(prefs.getString(Filter.prefTagUids, ""));
        return filter;
    }

    public Profile getProfile() {
        // An unsaved profile gets an empty name and birthdate, height 0 and gender -1.
        Profile profile = new Profile();
        profile.setName(prefs.getString("prefProfileName", ""));
        profile.setHeight(prefs.getFloat("prefProfileHeight", 0));
        profile.setGender(prefs.getInt("prefProfileGender", -1));
        profile.setBirthdate(prefs.getString("prefProfileBirthdate", ""));
        return profile;
    }

}
