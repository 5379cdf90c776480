/*
 * Turns one reminder on or off. run() writes the enable flag and a fresh update version, derived
 * from the store's sync and elapsed times, to the REMINDER row with the matching uid. A uid with
 * no row changes nothing, and no other column is touched.
 */
package app.health.db;

import android.content.ContentValues;

import app.util.CommonUtils;

import database.AppDatabase;

public class ReminderEnableTask implements AppDatabase.Task {
  public final ReminderStore store;
  public final String uid;
  public final boolean enabled;

  public ReminderEnableTask(ReminderStore store, String uid, boolean enabled) {
    this.store = store;
    this.uid = uid;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    long now = CommonUtils.getUpdateVersion(store.settings.getSyncTime(), store.settings.getElapsedTime());
    ContentValues values = new ContentValues();
    values.put("enable", Boolean.valueOf(enabled));
    values.put("updateVersion", Long.valueOf(now));
    store.reminderDao.db.update("REMINDER", values, "uid=?", new String[]{uid});
  }
}
