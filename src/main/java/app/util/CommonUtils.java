package app.util;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.OpenableColumns;

import app.health.db.ReminderLoadTask;
import app.health.db.ReminderStore;

import com.dormevo.bloodpressure.bean.Reminder;
import com.dormevo.bloodpressure.util.NotificationReceiver;
import com.dormevo.health.bean.CategoryTime;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import prefs.RegionSettings;

/**
 * The app's static helpers: stored dates are "yyyy-MM-dd" and times "HH:mm" (Locale.US), numbers
 * shown as text, and the reminder alarm.
 */
public class CommonUtils {
    private static final String DATE = "yyyy-MM-dd";
    // Request codes of the NotificationReceiver alarms; NotificationReceiver itself uses 0 and 1.
    private static final int alarmReqCode = 2;
    private static final int snoozeReqCode = 3;

    /**
     * Parses s with pattern. Unparseable input is reported and gives the current time.
     */
    private static Calendar parse(String s, String pattern) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat(pattern, Locale.US).parse(s));
        } catch (ParseException e) {
            ErrorReporter.reportException(e);
        }
        return cal;
    }

    private static String format(Calendar cal) {
        return new SimpleDateFormat(DATE, Locale.US).format(cal.getTime());
    }

    private static String add(String date, int field, int amount) {
        Calendar cal = toCalendar(date);
        cal.add(field, amount);
        return format(cal);
    }

    public static Calendar toCalendar(String date) {
        return parse(date, DATE);
    }

    public static String today() {
        return format(Calendar.getInstance());
    }

    public static String currentTime() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }

    public static String addDays(String date, int days) {
        return add(date, Calendar.DATE, days);
    }

    public static String addYears(String date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    /**
     * month is 0-based; out-of-range values roll over (month 12 is January of the next year).
     */
    public static String formatDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day);
        return format(cal);
    }

    public static long toMillis(String date, String time) {
        return parse(date + " " + time, DATE + " HH:mm").getTimeInMillis();
    }

    public static long add(long millis, int field, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.add(field, amount);
        return cal.getTimeInMillis();
    }

    /**
     * Days from from to to, negative when to is earlier. Rounded, so a DST change does not count.
     */
    public static int daysBetween(String from, String to) {
        return (int) Math.round((toCalendar(to).getTimeInMillis() - toCalendar(from).getTimeInMillis()) / 86400000d);
    }

    /**
     * Minutes from the "HH:mm" time from to the time to; used as the reminder's alarm id.
     */
    public static int minutesBetween(String from, String to) {
        String[] f = from.split(":"), e = to.split(":");
        return (parseInt(e[0]) * 60 + parseInt(e[1])) - (parseInt(f[0]) * 60 + parseInt(f[1]));
    }

    // 0-based month
    public static int getMonth(String date) {
        return toCalendar(date).get(Calendar.MONTH);
    }

    public static int getYear(String date) {
        return toCalendar(date).get(Calendar.YEAR);
    }

    // Calendar.DAY_OF_WEEK, 1 (Sunday) to 7
    public static int getDayOfWeek(String date) {
        return toCalendar(date).get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The first day of the week that holds date, for weeks starting on firstDayOfWeek (1 to 7).
     */
    public static String getWeekStart(String date, int firstDayOfWeek) {
        Calendar cal = toCalendar(date);
        while (cal.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            cal.add(Calendar.DATE, -1);
        }
        return format(cal);
    }

    // week of the calendar year
    public static int getWeekOfYear(String date, int firstDayOfWeek) {
        Calendar cal = toCalendar(date);
        cal.setFirstDayOfWeek(firstDayOfWeek);
        return cal.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Week number in a year that starts on the month and day of startYear; week 1 holds that day.
     */
    public static int getWeekOfStartYear(String date, String startYear, int firstDayOfWeek) {
        Calendar d = toCalendar(date), start = toCalendar(startYear);
        start.set(Calendar.YEAR, d.get(Calendar.YEAR));
        if (start.after(d)) {
            start.add(Calendar.YEAR, -1);
        }
        return daysBetween(getWeekStart(format(start), firstDayOfWeek), date) / 7 + 1;
    }

    // default anchor of the two- and four-week periods: the start of the current week
    public static String getCurrentWeekStart(int firstDayOfWeek) {
        return getWeekStart(today(), firstDayOfWeek);
    }

    /**
     * Moves the anchor by whole periods of length days so that the period from it holds today.
     */
    private static String roll(String anchor, int length) {
        return addDays(anchor, Math.floorDiv(daysBetween(anchor, today()), length) * length);
    }

    public static String getCurrentBiweekStart(String startBiweek) {
        return roll(startBiweek, 14);
    }

    public static String getCurrentFourWeekStart(String startFourWeek) {
        return roll(startFourWeek, 28);
    }

    public static boolean isToday(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return format(cal).equals(today());
    }

    // Saturday or Sunday
    public static boolean isWeekend(String date) {
        int day = getDayOfWeek(date);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    public static String twoDigits(int i) {
        return String.format(Locale.US, "%02d", i);
    }

    /**
     * Blank or unparseable text gives 0.
     */
    public static float parseFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // drops the leading comma of a ",a,b" list
    public static String stripLeadingComma(String list) {
        return list.startsWith(",") ? list.substring(1) : list;
    }

    public static String toText(int i) {
        return String.valueOf(i);
    }

    // no trailing zeros: 25.0 gives "25", 18.5 gives "18.5"
    public static String toText(float f) {
        return new BigDecimal(Float.toString(f)).stripTrailingZeros().toPlainString();
    }

    // rounded to DecimalMath.scale places
    public static String toRoundedText(float f) {
        return toText(DecimalMath.round(f));
    }

    public static String toReportText(int i) {
        return blankIfZero(i);
    }

    // Text for an input field: 0 gives an empty field.
    public static String blankIfZero(int i) {
        return i == 0 ? "" : toText(i);
    }

    public static String blankIfZero(float f) {
        return f == 0 ? "" : toText(f);
    }

    /**
     * BMI rounded to one decimal. heightUnit 0 is cm, 1 decimal feet; weightUnit 0 is lb, 1 kg
     * (prefUnitHeight, prefUnitWeight).
     */
    public static float calculateBmi(float height, float weight, int heightUnit, int weightUnit) {
        float m = heightUnit == 0 ? height / 100f : height * 0.3048f;
        float kg = weightUnit == 0 ? weight * 0.45359237f : weight;
        return m > 0 ? DecimalMath.add(kg / (m * m), 0, 1) : 0;
    }

    /**
     * Update version: the server time of the last sync plus the time elapsed on this device since.
     */
    public static long getUpdateVersion(long syncTime, long elapsedTime) {
        return syncTime + SystemClock.elapsedRealtime() - elapsedTime;
    }

    /**
     * The first of formats that parses value and formats it back unchanged, else formats[0].
     */
    public static String detectFormat(String value, String[] formats) {
        for (String f : formats) {
            SimpleDateFormat sdf = new SimpleDateFormat(f);
            try {
                if (value.equals(sdf.format(sdf.parse(value)))) {
                    return f;
                }
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return formats[0];
    }

    public static String detectTimeFormat(String value, String[] formats) {
        return detectFormat(value, formats);
    }

    /**
     * Extension of the file's display name (or path), without the dot; "" when it has none.
     */
    public static String getFileExtension(Context context, Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (name == null) {
            name = String.valueOf(uri.getPath());
        }
        int dot = name.lastIndexOf('.');
        return dot > name.lastIndexOf('/') ? name.substring(dot + 1) : "";
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    /**
     * Time-of-day bands as [L, H) "HH:mm" bounds: morning, afternoon, night, midnight.
     */
    public static CategoryTime getCategoryTime(Context context) {
        return new CategoryTime("05:00", "12:00", "12:00", "18:00", "18:00", "24:00", "00:00", "05:00");
    }

    /**
     * First-run units and formats for the device's region, as the settings store them.
     */
    public static RegionSettings getRegionDefaults(Context context) {
        Locale locale = Locale.getDefault();
        boolean imperial = "US".equals(locale.getCountry()) || "LR".equals(locale.getCountry())
                || "MM".equals(locale.getCountry());
        RegionSettings region = new RegionSettings();
        region.heightUnit = imperial ? "1" : "0";
        region.weightUnit = imperial ? "0" : "1";
        region.glucoseUnit = imperial ? "0" : "1";
        region.temperatureUnit = imperial ? "0" : "1";
        String pattern = ((SimpleDateFormat) java.text.DateFormat.getDateInstance(
                java.text.DateFormat.SHORT, locale)).toPattern();
        region.dateFormat = pattern.startsWith("y") ? DATE : pattern.startsWith("M") ? "MM/dd/yyyy" : "dd/MM/yyyy";
        region.timeFormat = android.text.format.DateFormat.is24HourFormat(context);
        region.firstDayOfWeek = Calendar.getInstance(locale).getFirstDayOfWeek();
        return region;
    }

    /**
     * The NotificationReceiver broadcast for reminder (extras: Bundle "alarm" with "bean").
     */
    private static PendingIntent alarmIntent(Context context, int reqCode, Reminder reminder) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", reminder);
        intent.putExtra("alarm", bundle);
        return PendingIntent.getBroadcast(context, reqCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void setAlarm(Context context, int reqCode, Reminder reminder) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = alarmIntent(context, reqCode, reminder);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
            am.set(AlarmManager.RTC_WAKEUP, reminder.getAlarmTrigger(), pi);
        } else {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminder.getAlarmTrigger(), pi);
        }
    }

    /**
     * Sets the alarm for the next enabled reminder, or cancels it when there is none. fromUser is
     * true after a reminder edit and false from NotificationReceiver; both reschedule alike.
     */
    public static void scheduleNextReminder(Context context, boolean fromUser) {
        ReminderStore store = new ReminderStore(context);
        store.database.runInTransaction(new ReminderLoadTask(store, currentTime()));
        if (store.nextReminder != null) {
            setAlarm(context, alarmReqCode, store.nextReminder);
        } else {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                    .cancel(alarmIntent(context, alarmReqCode, null));
        }
    }

    // snooze: one extra alarm at the reminder's alarmTrigger
    public static void scheduleSnooze(Context context, Reminder reminder) {
        setAlarm(context, snoozeReqCode, reminder);
    }

    /**
     * Sign-out: cancels the reminder and snooze alarms and removes the app's notifications.
     */
    public static void cancelAlarms(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(alarmIntent(context, alarmReqCode, null));
        am.cancel(alarmIntent(context, snoozeReqCode, null));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
