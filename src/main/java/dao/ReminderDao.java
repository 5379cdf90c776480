/*
 * Reads and writes REMINDER rows and picks the reminder to schedule for a given date. The sync
 * columns are handled by BaseDao, as in the other DAOs.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.util.CommonUtils;

import com.dormevo.bloodpressure.bean.Reminder;

import java.util.Calendar;

public class ReminderDao extends BaseDao {

    public static final String[] COLUMNS = {"title", "message", "timeValue", "hasRepeat", "enable", "week",
            "updateVersion", "accountId", "uid"};

    public ReminderDao(SQLiteDatabase db) {
        super(db);
    }

    public Reminder fromCursor(Cursor c) {
        Reminder r = new Reminder();
        r.setTitle(c.getString(0));
        r.setMessage(c.getString(1));
        r.setTimeValue(c.getString(2));
        r.setHasRepeat(c.getInt(3) == 1);
        r.setEnable(c.getInt(4) == 1);
        r.setWeek(c.getString(5));
        r.setUpdateVersion(c.getLong(6));
        r.setAccountId(c.getLong(7));
        r.setUid(c.getString(8));
        return r;
    }

    /**
     * The earliest enabled reminder that fires on the given date (a one-shot one, or a repeating
     * one whose week holds that day), with its alarm set for that date; null if there is none.
     */
    public Reminder findReminder(String date) {
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and the digit is looked up as
        // a substring of week. For example, a week of "246" matches Monday, Wednesday and Friday.
        String day = String.valueOf(CommonUtils.toCalendar(date).get(Calendar.DAY_OF_WEEK));
        Reminder found = null;
        // Rows come ordered by timeValue, so the first enabled row that fires on the date is the
        // earliest, and the loop stops there.
        Cursor c = db.query("REMINDER", COLUMNS, "enable=1", null, null, null, "timeValue");
        while (found == null && c.moveToNext()) {
            Reminder r = fromCursor(c);
            // A reminder without repeat matches every date.
            if (!r.isHasRepeat() || r.getWeek().contains(day)) {
                r.setAlarmTrigger(CommonUtils.toMillis(date, r.getTimeValue()));
                // The id depends only on the time of day, so reminders set for the same time share
                // it.
                r.setAlarmId(CommonUtils.minutesBetween(r.getTimeValue(), "24:00"));
                found = r;
            }
        }
        c.close();
        return found;
    }

    public void insert(Reminder r) {
        insertRow("REMINDER", r, values(r));
    }

    public void update(Reminder r) {
        updateRow("REMINDER", r, values(r));
    }

    private static ContentValues values(Reminder r) {
        ContentValues v = new ContentValues();
        v.put("title", r.getTitle());
        v.put("message", r.getMessage());
        v.put("timeValue", r.getTimeValue());
        v.put("hasRepeat", r.isHasRepeat());
        // Booleans are stored as 1 and 0, which fromCursor reads back with == 1.
        v.put("enable", r.isEnable());
        v.put("week", r.getWeek());
        return v;
    }
}
