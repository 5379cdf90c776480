/*
 * Shows a time picker preset from an optional H:mm string and passes the chosen time to a callback
 * as a zero-padded 24-hour string.
 */
package app.util;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerHelper {

    public static void showTimePicker(Context context, String time, boolean is24HourView,
        final OnTimeSelectedListener listener) {

        Calendar calendar;
        if(TextUtils.isEmpty( time )) {
            calendar = Calendar.getInstance();
        } else {
            if(LocaleHolder.instance == null)
                if(LocaleHolder.instance == null)
                    new LocaleHolder();
            // Uses the locale that LocaleHelper last applied, creating the holder first if needed.
            calendar = Calendar.getInstance( LocaleHolder.locale);
            try {
                // parse the given H:mm time
                int index = time.indexOf( ":" );
                // Splits at the first colon, so "7:05" gives 7 and 05; with no colon, indexOf
                // returns -1 and substring throws, which is reported below.
                String h = time.substring( 0, index );
                String m = time.substring( index + 1 );
                calendar.set( Calendar.HOUR_OF_DAY, Integer.parseInt( h ) );
                calendar.set( Calendar.MINUTE, Integer.parseInt( m ) );
            } catch(Exception e) {
                // After a parse failure, any field not yet set keeps the current time, so the
                // picker still opens.
                ErrorReporter.reportException( e );
            }
        }

        // time picker dialog
        new TimePickerDialog( context,
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker tp, int hourOfDay, int minute)
                {
                    // format as HH:mm and hand it to the listener
                    StringBuilder sb = new StringBuilder();
                    // getCurrentHour runs from 0 to 23 even when the picker shows 12-hour time, so
                    // hour 7 and minute 5 give 07:05, and 14:30 stays 14:30.
                    if(tp.getCurrentHour() >= 10)
                        sb.append( "" );
                    else
                        sb.append( "0" );
                    String t = sb.append( tp.getCurrentHour() ).toString() + ":";
                    sb = new StringBuilder();
                    if(tp.getCurrentMinute() >= 10)
                        sb.append( "" );
                    else
                        sb.append( "0" );
                    t += sb.append( tp.getCurrentMinute() ).toString();
                    // Only called when the user confirms a time; cancelling the dialog does not
                    // reach the listener.
                    listener.onTimeSelected( t );
                }
            },
            calendar.get( Calendar.HOUR_OF_DAY ),
            calendar.get( Calendar.MINUTE ),
            is24HourView
        ).show();
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }
}
