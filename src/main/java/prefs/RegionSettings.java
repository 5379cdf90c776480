package prefs;

/**
 * First-run settings for the device's region, in the values the settings store:
 * units as ListPreference value strings, dateFormat a pattern, timeFormat true for 24-hour,
 * firstDayOfWeek a Calendar.DAY_OF_WEEK.
 */
public class RegionSettings {
    public String heightUnit, weightUnit, glucoseUnit, temperatureUnit, dateFormat;
    public boolean timeFormat;
    public int firstDayOfWeek;
}
