/*
 * Converts stored dates ("yyyy-MM-dd"), stored times ("HH:mm") and epoch millisecond values into
 * display strings, using patterns chosen by the caller. Every method builds its own
 * SimpleDateFormat instances, so no formatter state is shared between calls. Parse failures go to
 * ErrorReporter.reportException. After one, reformatDate and formatMediumDate return "",
 * getMonthYearLabel drops the year, and reformatTime returns its input unchanged.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;


import app.res.ArrayIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    /**
     * The millis value is boxed to a Long, which DateFormat.format accepts as an epoch time. The
     * pattern is applied in the default locale.
     */
    public static String formatMillis(long millis, String DateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat);
        return sdf.format(millis);
    }

    public static String reformatDate(String dbDate, String DateFormat) {
        String dateStr = "";
        // Parsing uses Locale.US so stored dates read the same on any device. Only the output
        // formatter built below uses the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // Null or empty input skips parsing and returns "".
        if (!TextUtils.isEmpty(dbDate)) {
            try {
                Date date = sdf.parse(dbDate);
                sdf = new SimpleDateFormat(DateFormat);
                dateStr = sdf.format(date);
            } catch (ParseException e) {
                ErrorReporter.reportException(e);
            }
        }
        return dateStr;
    }

    public static String formatMillisWithSeparator(long millis, String DateFormat, String TimeFormat) {
        // The two patterns are joined with one space, so "dd/MM/yyyy" and "HH:mm" become a single
        // pattern covering date and time.
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat + " " + TimeFormat);
        return sdf.format(millis);
    }

    // short month name followed by the year
    public static String getMonthYearLabel(Context context, String date) {
        // shortMonthName must have an entry for every index that CommonUtils.getMonth returns.
        int monthIndex = CommonUtils.getMonth(date);
        Resources res = context.getResources();
        String[] month = res.getStringArray(ArrayIds.shortMonthName);
        // The month name comes from the resource array, while the year is parsed from the same
        // string below. A null, empty or unparseable date leaves the year empty, so the label ends
        // with the month and a space.
        String label = month[monthIndex] + " ";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String yearStr = "";
        if (date != null && !date.equals("")) {
            try {
                Date dt = sdf.parse(date);
                SimpleDateFormat dsdf = new SimpleDateFormat("yyyy");
                yearStr = dsdf.format(dt);
            } catch (ParseException e) {
                ErrorReporter.reportException(e);
            }
        }
        return label + yearStr;
    }

    public static String formatMediumDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String mediumDate = "";
        if (date != null && !date.equals("")) {
            try {
                Date dt = sdf.parse(date);
                // "MMM" gives the abbreviated month name in the default locale.
                SimpleDateFormat dsdf = new SimpleDateFormat("MMM d, yyyy");
                mediumDate = dsdf.format(dt);
            } catch (ParseException e) {
                ErrorReporter.reportException(e);
            }
        }
        return mediumDate;
    }

    public static String reformatTime(String dbTime, String TimeFormat) {
        // Starting from the input means an empty, null or unparseable time comes back as given
        // rather than as "".
        String timeStr = dbTime;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        if (!TextUtils.isEmpty(dbTime)) {
            try {
                // Example: "14:05" with the pattern "h:mm a" gives "2:05 PM" in an English locale.
                Date date = sdf.parse(dbTime);
                sdf = new SimpleDateFormat(TimeFormat);
                timeStr = sdf.format(date);
            } catch (ParseException e) {
                ErrorReporter.reportException(e);
            }
        }
        return timeStr;
    }
}
