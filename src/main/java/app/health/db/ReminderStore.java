/*
 * Extends BloodPressureDataManager with reminder access. The constructor creates the factory's
 * ReminderDao only if none exists and then shares it, while nextReminder is a plain field that
 * ReminderLoadTask fills in.
 */
package app.health.db;

import android.content.Context;

import com.dormevo.bloodpressure.bean.Reminder;

import java.util.List;

import dao.ReminderDao;

public class ReminderStore extends BloodPressureDataManager {
  public final ReminderDao reminderDao;
  public List<Reminder> reminders;
  public Reminder nextReminder;

  public ReminderStore(Context context) {
    super(context);
    if (dbFactory.reminderDao == null) {
      dbFactory.reminderDao = new ReminderDao(dbFactory.getDatabase());
    }
    reminderDao = dbFactory.reminderDao;
  }
}
