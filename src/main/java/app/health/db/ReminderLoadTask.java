package app.health.db;

import android.database.Cursor;

import app.util.CommonUtils;

import database.AppDatabase;

import com.dormevo.bloodpressure.bean.Reminder;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks the next reminder to fire and leaves it in store.nextReminder, or null when none is found.
 */
public class ReminderLoadTask implements AppDatabase.Task {
  public final ReminderStore store;
  public final String fromTime;

  public ReminderLoadTask(ReminderStore store, String fromTime) {
    this.store = store;
    this.fromTime = fromTime;
  }

  @Override
  public void run() {
    // Only enabled reminders at or after fromTime are read, earliest first. The first row accepted
    // in the loop is therefore the nearest one.
    String sql = "select title, message, timeValue, hasRepeat, enable, week, uid from REMINDER where timeValue >=?"
      + " and enable= 1 order by timeValue";
    Reminder next = null;
    Cursor cursor = store.reminderDao.db.rawQuery(sql, new String[]{String.valueOf(fromTime)});
    if (cursor.moveToFirst()) {
      do {
        Reminder r = new Reminder();
        r.setTitle(cursor.getString(0));
        r.setMessage(cursor.getString(1));
        r.setTimeValue(cursor.getString(2));
        // Only a stored 1 reads as true; every other value reads as false.
        r.setHasRepeat(cursor.getInt(3) == 1);
        r.setEnable(cursor.getInt(4) == 1);
        r.setWeek(cursor.getString(5));
        r.setUid(cursor.getString(6));
        r.setAlarmTrigger(CommonUtils.toMillis(CommonUtils.today(), r.getTimeValue()));
        r.setAlarmId(CommonUtils.minutesBetween(r.getTimeValue(), "24:00"));
        long alarm = r.getAlarmTrigger();
        // A trigger equal to the current time still counts as upcoming.
        final boolean future = alarm >= new Date().getTime();
        // A repeating reminder qualifies only if its week text contains the Calendar.DAY_OF_WEEK
        // number (1 for Sunday to 7 for Saturday) for CommonUtils.today(). For example, it needs "2" on a
        // Monday. The test is a plain substring match.
        if (future && (!r.isHasRepeat() || r.isHasRepeat() && r.getWeek().contains(
          new StringBuilder("").append(CommonUtils.toCalendar(CommonUtils.today()).get(Calendar.DAY_OF_WEEK)).toString()))) {
          next = r;
          break;
        }
      } while (cursor.moveToNext());
    }
    cursor.close();
    store.nextReminder = next;

    // Days 1 to 7 ahead are tried in order and the first hit is kept. If all seven are empty,
    // nextReminder stays null.
    if (store.nextReminder == null) {
      // Otherwise take the first reminder of the following days.
      String today = CommonUtils.today();
      store.nextReminder = store.reminderDao.findReminder(CommonUtils.addDays(today, 1));
      if (store.nextReminder == null) {
        store.nextReminder = store.reminderDao.findReminder(CommonUtils.addDays(today, 2));
      }
      if (store.nextReminder == null) {
        store.nextReminder = store.reminderDao.findReminder(CommonUtils.addDays(today, 3));
      }
      if (store.nextReminder == null) {
        store.nextReminder = store.reminderDao.findReminder(CommonUtils.addDays(today, 4));
      }
      if (store.nextReminder == null) {
        store.nextReminder = store.reminderDao.findReminder(CommonUtils.addDays(today, 5));
      }
      if (store.nextReminder == null) {
        store.nextReminder = store.reminderDao.findReminder(CommonUtils.addDays(today, 6));
      }
      if (store.nextReminder == null) {
        store.nextReminder = store.reminderDao.findReminder(CommonUtils.addDays(today, 7));
      }
    }
  }
}
