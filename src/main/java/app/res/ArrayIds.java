/*
 * Holds a fixed table of named int identifiers as compile-time constants, so other code can refer
 * to each entry by name. Each value is copied into every class that reads it at compile time, so
 * editing a value takes effect only after the referring classes are rebuilt.
 */
package app.res;

public final class ArrayIds {
    /**
     * Values rise by one in declaration order from 2130903040, except for jumps such as 2130903056
     * to 2130903061 before shortDayName and 2130903067 to 2130903070 before timeFormatValues, so a
     * value cannot be computed from a name's position.
     */
    public static final int alarmSnoozeDuration = 2130903040;
    public static final int alarmSnoozeDurationValue = 2130903041;
    public static final int country = 2130903042;
    public static final int countryValue = 2130903043;
    public static final int currencyData = 2130903044;
    public static final int dateFormatList = 2130903045;
    public static final int dateFormatValues = 2130903046;
    public static final int dateShortFormat = 2130903047;
    public static final int default_colors = 2130903048;
    public static final int firstDayWeek = 2130903049;
    public static final int firstDayWeekValue = 2130903050;
    public static final int genderName = 2130903051;
    public static final int genderValue = 2130903052;
    public static final int glucoseUnitList = 2130903053;
    public static final int glucoseUnitListValue = 2130903054;
    public static final int heightUnitList = 2130903055;
    public static final int heightUnitListValue = 2130903056;
    public static final int shortDayName = 2130903061;
    public static final int shortMonthName = 2130903062;
    public static final int shortWeekDayName = 2130903063;
    public static final int temperatureUnitList = 2130903066;
    public static final int temperatureUnitListValue = 2130903067;
    public static final int timeFormatValues = 2130903070;
    public static final int week = 2130903071;
    public static final int weekValue = 2130903072;
    public static final int weightUnitList = 2130903073;
    public static final int weightUnitListValue = 2130903074;
    public static final int yearShortFormat = 2130903075;
}
