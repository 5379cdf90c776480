/*
 * Reads typed settings from the inherited shared preferences, returning a fixed or computed
 * default when a key is absent; nothing here writes values.
 */
package app.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public class AppPreferences extends prefs.BasePreferences
{
    public AppPreferences(Context c)
    {
        super(c);
    }

    public String getDateFormat()
    {
        return preferences.getString("prefDateFormat", "yyyy-MM-dd");
    }

    public int getFirstDayOfWeek()
    {
        // The day is stored as a string and parsed on each call, so a non-numeric stored value
        // throws NumberFormatException.
        return Integer.parseInt(preferences.getString("prefFirstDayOfWeek", "1"));
    }

    public String getTimeFormatPattern()
    {
        return (is24HourFormat() ? "HH:mm" : "h:mm a");
    }

    public boolean is24HourFormat()
    {
        return preferences.getBoolean("prefTimeFormat", false);
    }

    public int getTheme()
    {
        int t = preferences.getInt("prefTheme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Any stored mode above MODE_NIGHT_YES falls back to follow-system; a stored 3 returns
        // MODE_NIGHT_FOLLOW_SYSTEM, while values up to MODE_NIGHT_YES pass through unchanged.
        return (t <= AppCompatDelegate.MODE_NIGHT_YES ? t : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public String getStartBiweek()
    {
        // The default is computed at call time from the current week's start, so it moves from
        // week to week until a value is saved.
        return preferences.getString("prefStartBiweek", CommonUtils.getCurrentWeekStart(getFirstDayOfWeek()));
    }

    public String getStartFourWeek()
    {
        return preferences.getString("prefStartFourWeek", CommonUtils.getCurrentWeekStart(getFirstDayOfWeek()));
    }

    public int getChoosePeriod()
    {
        return preferences.getInt("prefChoosePeriod", 32);
    }

    public String getStartYear()
    {
        // The range is computed on every call, but its first element is used only when
        // prefStartYear is unset.
        String d[] = AppUtils.getDateRange(1, 0);
        return preferences.getString("prefStartYear", d[0]);
    }

    public long getAlarmChannelId()
    {
        try
        {
            return preferences.getLong("prefAlarmChannelId", 0);
        }
        catch(ClassCastException e)
        {
            // the value may have been stored as a float
            return (long)preferences.getFloat("prefAlarmChannelId", 0);
        }
    }

    public int getAlarmSnoozeDuration()
    {
        return preferences.getInt("prefAlarmSnoozeDuration", 0);
    }
}
