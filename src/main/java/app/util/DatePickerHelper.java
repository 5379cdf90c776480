/*
 * Shows a DatePickerDialog and hands the chosen date back as text through the DateSetListener
 * callback. The first day of the week shown in the picker comes from the "prefFirstDayOfWeek"
 * preference.
 */
package app.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.DatePicker;


import java.util.Calendar;

public class DatePickerHelper {
    /**
     * Implemented by callers. It receives the date string once each time the user confirms the
     * dialog.
     */
    public interface DateSetListener{
        void onDateSet(String date);
    }
    /**
     * Opens the picker on initialDate, or on today when initialDate is empty, and reports the choice
     * as a zero-padded "yyyy-MM-dd" string.
     */
    public static void showDatePicker(Context context, String initialDate, DateSetListener dateSetListener) {
        Calendar cal = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        if (TextUtils.isEmpty(initialDate)) {
            cal = Calendar.getInstance();
        } else {
            cal = CommonUtils.toCalendar(initialDate);
        }
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the initial
        // month is passed through unchanged.
        DatePickerDialog dpd = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        // The picker's months run from 0, so adding 1 gives 1 to 12. The values
                        // are read back from the view rather than taken from the callback
                        // arguments.
                        monthOfYear = view.getMonth() + 1;
                        String month = "";
                        // Pads to two digits, so 3 becomes "03" and 11 stays "11". The day below
                        // is padded the same way.
                        if (monthOfYear >= 10) {
                            month = month + monthOfYear;
                        } else {
                            month = month + "0" + monthOfYear;
                        }
                        dayOfMonth = view.getDayOfMonth();
                        String day = "";
                        if (dayOfMonth >= 10) {
                            day = day + dayOfMonth;
                        } else {
                            day = day + "0" + dayOfMonth;
                        }

                        // The year is not padded, so the result matches "yyyy-MM-dd" only for
                        // four-digit years.
                        String date = "" + view.getYear() + "-" + month + "-" + day;

                        dateSetListener.onDateSet(date);
                    }
                }, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        // DatePicker.setFirstDayOfWeek exists from API 21. The stored string must be a number such
        // as "1" (Calendar.SUNDAY), or parseInt throws.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dpd.getDatePicker().setFirstDayOfWeek(Integer.parseInt(prefs.getString("prefFirstDayOfWeek", "1")));
        }
        dpd.show();
    }
}
