/*
 * Computes "yyyy-MM-dd" start and end dates for the app's numbered period units and builds display
 * labels for them. Going by the branch comments, the units are 1 year, 2 month, 3 week, 4 day, 5
 * two weeks, 6 half month, 7 custom range and 8 four weeks. getPeriodUnit maps a view index to a
 * unit, getPeriodRange and getPeriodStart turn a unit into dates, and formatPeriodLabel formats
 * such a range through DateFormatter. Settings come from the default SharedPreferences, partly
 * through AppPreferences. Several two-week, four-week and year branches recompute their anchor
 * date and commit it back to preferences before using it, so these lookups also write state.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;


import app.res.ArrayIds;
import app.res.StringIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PeriodUtils {
    /**
     * Returns "" when the package lookup fails.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            ErrorReporter.reportException(exception);
        }
        return versionName;
    }

    /**
     * Counts whole years between dob and today, one fewer while this year's birthday is still
     * ahead. Example: born on day 20 of a month, and today is day 10 of that month 30 years later,
     * so the result is 30 − 1 = 29.
     */
    public static int getAgeInYears(String dob) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ageCal = Calendar.getInstance();
        try {
            ageCal.setTime(sdf.parse(dob));
        } catch (ParseException e) {
            // After a parse failure ageCal stays at the current moment, so the result is normally
            // 0.
            ErrorReporter.reportException(e);
        }
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - ageCal.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < ageCal.get(Calendar.MONTH) || (today.get(Calendar.MONTH) == ageCal.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < ageCal.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Units 1, 2, 5, 6, 7 and 8 give "<start> - <end>". Unit 3 puts the week label and number in
     * front, unit 4 gives one date with its weekday, and any other unit returns "".
     */
    public static String formatPeriodLabel(Context context, int period_unit, String startDate, String endDate) {
        Resources res = context.getResources();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String DateFormat = prefs.getString("prefDateFormat", "yyyy-MM-dd");
        // "" when the chosen format has no short form in the resource arrays.
        String DateShortFormat = getShortDateFormat(res, DateFormat);
        // The short start format is kept only when CommonUtils.getYear gives the same value for both dates.
        // Otherwise the start is printed in the full format as well.
        DateShortFormat = (CommonUtils.getYear(startDate) != CommonUtils.getYear(endDate)) ? DateFormat : DateShortFormat;
        String label = "";
        // Unit 4 appends " E", the abbreviated weekday in the default locale, to the full format.
        if (period_unit == 4) {
            // day
            label = DateFormatter.reformatDate(startDate, DateFormat + " E");
        } else if (period_unit == 3) {
            // week: "<week> <number> <start> - <end>"
            String startYear = prefs.getString("prefStartYear", AppUtils.getDateRange(1, 0)[0]);
            // The configured year start falls back to the start of AppUtils.getDateRange(1, 0)
            // when "prefStartYear" is absent.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar startCal = Calendar.getInstance();
            try {
                // If the value cannot be parsed, startCal stays at today. The choice between the
                // two week-numbering methods then depends on whether today is the 1st.
                startCal.setTime(sdf.parse(startYear));
            } catch (Exception e) {
                ErrorReporter.reportException(e);
            }
            // Uses CommonUtils.getWeekOfYear when the configured year starts on the 1st, and CommonUtils.getWeekOfStartYear otherwise.
            // "prefFirstDayOfWeek" must hold a number, or parseInt throws.
            label = context.getString(StringIds.week) + " "
                    + (startCal.get(Calendar.DAY_OF_MONTH) == 1
                    ? CommonUtils.getWeekOfYear(endDate, Integer.parseInt(prefs.getString("prefFirstDayOfWeek", "1")))
                    : CommonUtils.getWeekOfStartYear(endDate, prefs.getString("prefStartYear", AppUtils.getDateRange(1, 0)[0]),
                    Integer.parseInt(prefs.getString("prefFirstDayOfWeek", "1"))))
                    + " " + DateFormatter.reformatDate(startDate, DateShortFormat) + " - "
                    + DateFormatter.reformatDate(endDate, DateFormat);
        } else if (period_unit == 1 || period_unit == 8 || period_unit == 5 || period_unit == 2 || period_unit == 7) {
            // With a short format that drops the year, a range inside one year shows the year only
            // at its end. When the years differ, both dates carry it.
            label = DateFormatter.reformatDate(startDate, DateShortFormat) + " - " +
                    DateFormatter.reformatDate(endDate, DateFormat);
        } else if (period_unit == 6) {
            label = DateFormatter.reformatDate(startDate, DateShortFormat) + " - " +
                    DateFormatter.reformatDate(endDate, DateFormat);
        }
        return label;
    }

    /**
     * Relies on dateFormatValues and dateShortFormat being parallel arrays: the short form at
     * index i belongs to the format at index i, so dateShortFormat needs at least as many entries.
     * The first exact match is used, and an empty or unknown format gives "".
     */
    public static String getShortDateFormat(Resources res, String DateFormat) {
        String DateShortFormat = "";
        if (!TextUtils.isEmpty(DateFormat)) {
            String[] formats = res.getStringArray(ArrayIds.dateFormatValues);
            String[] formatShortNames = res.getStringArray(ArrayIds.dateShortFormat);
            for (int i = 0; i < formats.length; i++) {
                if (DateFormat.equals(formats[i])) {
                    DateShortFormat = formatShortNames[i];
                    break;
                }
            }
        }
        return DateShortFormat;
    }

    /**
     * Returns only the start of the period that contains date. Only units 2, 3, 5 and 8 fill
     * range, so period_unit must be one of them.
     */
    public static String getPeriodStart(Context context, int period_unit, String date) {
        String startDate, endDate;
        String[] range = null;
        AppPreferences appPref = new AppPreferences(context);
        if (3 == period_unit) {
            // week
            int dayOfWeek = appPref.getFirstDayOfWeek();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            range = new String[2];
            Calendar today = Calendar.getInstance();
            try {
                // A parse failure leaves today at the current moment.
                today.setTime(sdf.parse(date));
            } catch (Exception e) {
                ErrorReporter.reportException(e);
            }
            // Walks back one day at a time, at most six steps. Example: with first day 2 (Monday)
            // and a date on a Thursday (5), it takes three steps back.
            while (dayOfWeek != today.get(Calendar.DAY_OF_WEEK)) {
                today.add(Calendar.DATE, -1);
            }
            startDate = sdf.format(today.getTime());
            // The end is computed into range, but only the start is returned.
            today.add(Calendar.DATE, 6);
            endDate = sdf.format(today.getTime());
            range[0] = startDate;
            range[1] = endDate;
        } else if (5 == period_unit) {
            // two weeks
            if (appPref.prefs.getBoolean("prefBiweekDisplay", false)) {
                // In biweek display mode, the anchor is the weekday from CommonUtils.getDayOfWeek. The period starts
                // on the nearest such day on or before date.
                int dayOfWeek = CommonUtils.getDayOfWeek(appPref.getStartBiweek());
                range = new String[2];
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Calendar today = Calendar.getInstance();
                try {
                    today.setTime(sdf.parse(date));
                } catch (Exception e) {
                    ErrorReporter.reportException(e);
                }
                // Aligns only on the anchor's weekday, with at most six steps back, and not on a
                // fixed 14-day cycle.
                while (dayOfWeek != today.get(Calendar.DAY_OF_WEEK)) {
                    today.add(Calendar.DATE, -1);
                }
                startDate = sdf.format(today.getTime());
                today.add(Calendar.DATE, 13);
                endDate = sdf.format(today.getTime());
                range[0] = startDate;
                range[1] = endDate;
            } else {
                // commit() writes the refreshed anchor synchronously, before
                // appPref.getStartBiweek is read below.
                String startDateString = CommonUtils.getCurrentBiweekStart(appPref.getStartBiweek());
                SharedPreferences.Editor editor = appPref.prefs.edit();
                editor.putString("prefStartBiweek", startDateString);
                editor.commit();
                startDate = appPref.getStartBiweek();
                range = new String[2];
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Calendar today = Calendar.getInstance();
                Calendar tmp = Calendar.getInstance();
                try {
                    today.setTime(sdf.parse(date));
                    tmp.setTime(sdf.parse(startDate));
                    // Steps back 14 days at a time while the anchor lies after date. Example: an
                    // anchor 20 days after date takes two steps (−28 days), giving a start 8 days
                    // before date and an end 5 days after it. An anchor on or before date is used
                    // unchanged.
                    while (tmp.compareTo(today) > 0) {
                        tmp.add(Calendar.DATE, -14);
                    }
                    startDate = sdf.format(tmp.getTime());
                    tmp.add(Calendar.DATE, 13);
                    endDate = sdf.format(tmp.getTime());
                    range[0] = startDate;
                    range[1] = endDate;
                } catch (Exception e) {
                    // A parse failure here leaves both entries of range null, so null is returned.
                    ErrorReporter.reportException(e);
                }
            }
        } else if (8 == period_unit) {
            // four weeks
            String startDateString = CommonUtils.getCurrentFourWeekStart(appPref.getStartFourWeek());
            SharedPreferences.Editor editor = appPref.prefs.edit();
            editor.putString("prefStartFourWeek", startDateString);
            editor.commit();

            startDate = appPref.getStartFourWeek();
            range = new String[2];
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar today = Calendar.getInstance();
            Calendar tmp = Calendar.getInstance();
            try {
                today.setTime(sdf.parse(date));
                tmp.setTime(sdf.parse(startDate));
                while (tmp.compareTo(today) > 0) {
                    tmp.add(Calendar.DATE, -28);
                }
                startDate = sdf.format(tmp.getTime());
                tmp.add(Calendar.DATE, 27);
                endDate = sdf.format(tmp.getTime());
                range[0] = startDate;
                range[1] = endDate;
            } catch (Exception e) {
                ErrorReporter.reportException(e);
            }
        } else if (2 == period_unit) {
            // month
            String monthStartDay = appPref.prefs.getString("prefStartMonth", "1");
            range = AppUtils.getMonthRange(monthStartDay, date);
        }
        return range[0];
    }


    /**
     * Gives fixed ranges that end on today, taken from CommonUtils.today. Units 30 to 34 pass fixed negative
     * offsets to CommonUtils.addDays. An unknown unit returns {null, today}.
     */
    public static String[] getPeriodOptions(int period_unit) {
        String today = CommonUtils.today();
        String[] range = new String[2];
        range[1] = today;
        if (period_unit == 2) {
            // Unit 2 gives the month starting on day 1 that contains today.
            range = AppUtils.getMonthRange("1", today);
        } else if (period_unit == 30) {
            range = new String[2];
            // Each offset is one less than the range length because today is included: −6 gives 7
            // days, −13 gives 14, −29 gives 30, −89 gives 90 and −179 gives 180.
            range[0] = CommonUtils.addDays(today, -6);
            range[1] = today;
        } else if (period_unit == 31) {
            range = new String[2];
            range[0] = CommonUtils.addDays(today, -13);
            range[1] = today;
        } else if (period_unit == 32) {
            range = new String[2];
            range[0] = CommonUtils.addDays(today, -29);
            range[1] = today;
        } else if (period_unit == 33) {
            range = new String[2];
            range[0] = CommonUtils.addDays(today, -89);
            range[1] = today;
        } else if (period_unit == 34) {
            range = new String[2];
            range[0] = CommonUtils.addDays(today, -179);
            range[1] = today;
        } else if (period_unit == 40) {
            // Goes one year back and then one day forward, so the range covers 365 or 366 days
            // ending today. range[1] keeps the today set above.
            range[0] = CommonUtils.addDays(CommonUtils.addYears(today, -1), 1);
        } else if (41 == period_unit) {
            range = AppUtils.getDateRange(1, -1);
        }
        return range;
    }

    /**
     * offset counts whole periods from the one containing today, so 0 is the current period and −1
     * the one before. date and date2 are read only for unit 7, and units not handled here are
     * passed to AppUtils.getDateRange.
     */
    public static String[] getPeriodRange(Context context, int period_unit, int offset, String date, String date2) {
        String startDate, endDate;
        String[] range = null;
        AppPreferences appPref = new AppPreferences(context);
        if (2 == period_unit) {
            // month starting on the configured day
            String monthStartDay = appPref.prefs.getString("prefStartMonth", "1");
            range = new String[2];
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar today = Calendar.getInstance();
            // The offset is applied to today before the start day is compared.
            today.add(Calendar.MONTH, offset);
            try {
                int month = today.get(Calendar.MONTH);
                // Calendar months are zero-based, so "month" is the previous month in 1-based form
                int startMonth = today.get(Calendar.DAY_OF_MONTH) >= Integer.parseInt(monthStartDay) ? month + 1 : month;
                // Example: start day 15 and today on day 20 of the fifth month gives startMonth 5
                // and a start on day 15 of that month; on day 10 it gives month 4. In January
                // before the start day, the month field becomes "00", which SimpleDateFormat's
                // default lenient parsing rolls back to December of the previous year.
                today.setTime(sdf.parse(today.get(Calendar.YEAR) + "-" + CommonUtils.twoDigits(startMonth) + "-"
                        + CommonUtils.twoDigits(Integer.parseInt(monthStartDay))));
                startDate = sdf.format(today.getTime());
                range[0] = startDate;
                today.add(Calendar.MONTH, 1);
                // One month forward and one day back, so a start on day 15 ends on day 14 of the
                // next month.
                today.add(Calendar.DATE, -1);
                endDate = sdf.format(today.getTime());
                range[1] = endDate;
            } catch (Exception e) {
                ErrorReporter.reportException(e);
            }
        } else {
            if (3 == period_unit) {
                // week
                int dayOfWeek = appPref.getFirstDayOfWeek();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                range = new String[2];
                Calendar today = Calendar.getInstance();
                // Moves whole weeks first, then walks back to the configured first weekday as in
                // getPeriodStart.
                today.add(Calendar.DATE, offset * 7);
                while (dayOfWeek != today.get(Calendar.DAY_OF_WEEK)) {
                    today.add(Calendar.DATE, -1);
                }
                startDate = sdf.format(today.getTime());
                today.add(Calendar.DATE, 6);
                endDate = sdf.format(today.getTime());
                range[0] = startDate;
                range[1] = endDate;
            } else if (5 == period_unit) {
                // two weeks
                if (appPref.prefs.getBoolean("prefBiweekDisplay", false)) {
                    // In display mode the shift is offset × 14 days from today, followed by a walk
                    // back to the anchor's weekday.
                    int dayOfWeek = CommonUtils.getDayOfWeek(appPref.getStartBiweek());
                    range = new String[2];
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Calendar today = Calendar.getInstance();
                    today.add(Calendar.DATE, offset * 14);
                    while (dayOfWeek != today.get(Calendar.DAY_OF_WEEK)) {
                        today.add(Calendar.DATE, -1);
                    }
                    startDate = sdf.format(today.getTime());
                    today.add(Calendar.DATE, 13);
                    endDate = sdf.format(today.getTime());
                    range[0] = startDate;
                    range[1] = endDate;
                } else {
                    String startDateString = CommonUtils.getCurrentBiweekStart(appPref.getStartBiweek());
                    SharedPreferences.Editor editor = appPref.prefs.edit();
                    editor.putString("prefStartBiweek", startDateString);
                    editor.commit();
                    range = new String[2];
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Calendar today = Calendar.getInstance();
                    try {
                        // Outside display mode, offsets count from the refreshed anchor rather
                        // than from today. A parse failure leaves today as the base.
                        today.setTime(sdf.parse(startDateString));
                    } catch (ParseException e) {
                        ErrorReporter.reportException(e);
                    }
                    today.add(Calendar.DATE, offset * 14);
                    startDate = sdf.format(today.getTime());
                    today.add(Calendar.DATE, 13);
                    endDate = sdf.format(today.getTime());
                    range[0] = startDate;
                    range[1] = endDate;
                }
            } else if (8 == period_unit) {
                // four weeks
                String startDateString = CommonUtils.getCurrentFourWeekStart(appPref.getStartFourWeek());
                SharedPreferences.Editor editor = appPref.prefs.edit();
                editor.putString("prefStartFourWeek", startDateString);
                editor.commit();

                range = new String[2];
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Calendar today = Calendar.getInstance();
                try {
                    today.setTime(sdf.parse(startDateString));
                } catch (ParseException e) {
                    ErrorReporter.reportException(e);
                }
                // Each offset step is 28 days from the four-week anchor, and the end is 27 days
                // after the start.
                today.add(Calendar.DATE, offset * 28);
                startDate = sdf.format(today.getTime());
                today.add(Calendar.DATE, 27);
                endDate = sdf.format(today.getTime());
                range[0] = startDate;
                range[1] = endDate;

            } else {
                if (1 == period_unit) {
                    // year
                    String startYear = appPref.getStartYear();
                    Calendar startDO = Calendar.getInstance();
                    Calendar tmp = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    tmp.add(Calendar.YEAR, -1);
                    // move the stored year start forward until it is within the last year
                    try {
                        startDO.setTime(sdf.parse(startYear));
                        // Example: a stored start 3 years and 2 months ago stops after three
                        // steps, at 2 months ago. compareTo compares full instants, including the
                        // time of day.
                        while (tmp.compareTo(startDO) > 0) {
                            startDO.add(Calendar.YEAR, 1);
                        }
                    } catch (ParseException e) {
                        ErrorReporter.reportException(e);
                    }
                    startDate = sdf.format(startDO.getTime());

                    // The advanced start is committed and read back, so a stored year start that
                    // parses only moves forward over time.
                    SharedPreferences.Editor editor = appPref.prefs.edit();
                    editor.putString("prefStartYear", startDate);
                    editor.commit();
                    startDate = appPref.getStartYear();

                    range = new String[2];
                    sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    startDO = Calendar.getInstance();
                    try {
                        startDO.setTime(sdf.parse(startDate));
                    } catch (ParseException e) {
                        ErrorReporter.reportException(e);
                    }

                    // The offset is applied in whole years, and the end is one year later minus
                    // one day.
                    startDO.add(Calendar.YEAR, offset * 1);
                    Calendar endDO = Calendar.getInstance(startDO.getTimeZone());
                    endDO.setTime(startDO.getTime());
                    endDO.add(Calendar.YEAR, 1);
                    endDO.add(Calendar.DATE, -1);
                    startDate = sdf.format(startDO.getTime());
                    endDate = sdf.format(endDO.getTime());
                    range[0] = startDate;
                    range[1] = endDate;
                } else {
                    if (6 == period_unit) {
                        // half month between the two configured days
                        int startDay = CommonUtils.parseInt(appPref.prefs.getString("pref1stSemiMonth", "1"));
                        int endDay = CommonUtils.parseInt(appPref.prefs.getString("pref2ndSemiMonth", "16"));

                        range = new String[2];
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        Calendar startDO = Calendar.getInstance();
                        int currentD = startDO.get(Calendar.DAY_OF_MONTH);

                        // Before both boundary days, today belongs to the second half that started
                        // last month.
                        if (currentD < startDay && currentD < endDay) {
                            startDO.add(Calendar.MONTH, -1);
                        }

                        if (offset != 0) {
                            // Integer division truncates toward zero, so offset −3 moves one month
                            // back and leaves −3 % 2 = −1 for the half step below.
                            startDO.add(Calendar.MONTH, offset / 2);
                        }

                        boolean endMonthForward = false;
                        int periodEndDay = startDay;
                        currentD = startDO.get(Calendar.DAY_OF_MONTH);
                        // From the first half, an even offset stays on the first half, +1 moves to
                        // the second half of the same month, and −1 to the second half of the
                        // previous month.
                        if (currentD >= startDay && currentD < endDay) {
                            if (offset % 2 == 1) {
                                endMonthForward = true;
                                startDO.set(Calendar.DAY_OF_MONTH, endDay);
                            } else if (offset % 2 == -1) {
                                endMonthForward = true;
                                startDO.set(Calendar.DAY_OF_MONTH, endDay);
                                startDO.add(Calendar.MONTH, -1);
                            } else {
                                startDO.set(Calendar.DAY_OF_MONTH, startDay);
                                endMonthForward = false;
                                periodEndDay = endDay;
                            }
                        } else {
                            // From the second half, +1 moves to the next month's first half, −1 to
                            // this month's first half, and an even offset keeps the second half.
                            if (offset % 2 == 1) {
                                startDO.set(Calendar.DAY_OF_MONTH, startDay);
                                startDO.add(Calendar.MONTH, 1);
                                endMonthForward = false;
                                periodEndDay = endDay;
                            } else if (offset % 2 == -1) {
                                startDO.set(Calendar.DAY_OF_MONTH, startDay);
                                endMonthForward = false;
                                periodEndDay = endDay;
                            } else {
                                startDO.set(Calendar.DAY_OF_MONTH, endDay);
                                endMonthForward = true;
                            }
                        }

                        Calendar endDO = Calendar.getInstance(startDO.getTimeZone());
                        endDO.setTime(startDO.getTime());
                        // The end is periodEndDay − 1, in the following month when endMonthForward
                        // is set. Example: with days 1 and 16, today on day 20 and offset 0, the
                        // start is day 16 and the end is day 1 of the next month minus one, the
                        // last day of this month; offset 1 gives the next month's days 1 to 15.
                        endDO.set(Calendar.DAY_OF_MONTH, periodEndDay);
                        if (endMonthForward) {
                            endDO.add(Calendar.MONTH, 1);
                        }
                        endDO.add(Calendar.DATE, -1);
                        startDate = sdf.format(startDO.getTime());
                        endDate = sdf.format(endDO.getTime());
                        range[0] = startDate;
                        range[1] = endDate;
                    } else {
                        if (7 == period_unit) {
                            // custom range, shifted by its own length
                            range = new String[2];
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            Calendar startDO = Calendar.getInstance();
                            if (date != null) {
                                int dayOffset = 0;
                                try {
                                    // dayOffset is the CommonUtils.daysBetween value for date and
                                    // date2. The start moves by (dayOffset + 1) × offset days and
                                    // the end lies dayOffset days after it. Example: dayOffset 6
                                    // and offset −1 move the start back 7 days, with the end 6
                                    // days after the new start.
                                    dayOffset = CommonUtils.daysBetween(date, date2);
                                    startDO.setTime(sdf.parse(date));
                                    startDO.add(Calendar.DATE, (dayOffset + 1) * offset);
                                } catch (Exception e) {
                                    // On failure the start stays at today, unshifted.
                                    ErrorReporter.reportException(e);
                                }
                                startDate = sdf.format(startDO.getTime());
                                startDO.add(Calendar.DATE, dayOffset);
                                endDate = sdf.format(startDO.getTime());
                            } else {
                                // Without a date, both ends are today.
                                startDate = sdf.format(startDO.getTime());
                                endDate = sdf.format(startDO.getTime());
                            }
                            range[0] = startDate;
                            range[1] = endDate;
                        } else {
                            // Any other unit, such as 4, is passed to AppUtils.getDateRange.
                            range = AppUtils.getDateRange(period_unit, offset);
                        }
                    }
                }
            }
        }
        return range;
    }

    /**
     * View index 2 selects the month unit 2, and every other index selects the custom unit 7.
     */
    public static int getPeriodUnit(int viewIndex) {
        int period_unit = 2;
        if (viewIndex != 2) {
            period_unit = 7;
        }
        return period_unit;
    }
}
