/*
 * When the delete is confirmed, removes the activity's reminder inside a transaction stamped with
 * the current update version. It notifies observers after the transaction ends, reschedules
 * reminders only if the deleted one was enabled, then returns RESULT_OK and closes the screen.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import app.health.db.ReminderStore;
import app.util.CommonUtils;
import com.dormevo.bloodpressure.ReminderAddActivity;
import database.AppDatabase;
import dialog.ConfirmDialog;
import notify.ChangeNotifier;

public class ReminderDeleteListener implements ConfirmDialog.OkListener {

    public final ReminderAddActivity activity;

    public ReminderDeleteListener(ReminderAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        ReminderStore reminderStore = activity.reminderStore;
        AppDatabase database = reminderStore.database;
        try {
            database.db.beginTransaction();
            long version = CommonUtils.getUpdateVersion(reminderStore.settings.getSyncTime(),
                    reminderStore.settings.getElapsedTime());
            // The delete receives the table name, the reminder's uid and the update version
            // computed from the stored sync and elapsed times.
            reminderStore.reminderDao.delete("REMINDER", activity.reminder.getUid(), version);
            database.db.setTransactionSuccessful();
        } finally {
            // In finally, so the transaction is always ended; if delete throws, it ends without
            // setTransactionSuccessful and the row is kept.
            database.db.endTransaction();
        }
        ChangeNotifier notifier = database.notifier;
        if (notifier != null) {
            notifier.notifyChanged();
        }
        if (activity.reminder.isEnable()) {
            CommonUtils.scheduleNextReminder(activity, true);
        }
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

}
