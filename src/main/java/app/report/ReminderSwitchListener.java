package app.report;

import android.widget.CompoundButton;

import app.util.CommonUtils;

import com.dormevo.bloodpressure.bean.Reminder;

import app.health.db.ReminderEnableTask;
import app.health.db.ReminderStore;

/**
 * Handles a reminder's enable switch. It updates the Reminder object, writes the flag through a
 * ReminderEnableTask run in a transaction on the fragment's store, then refreshes the banner and
 * schedules the next reminder.
 */
public class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final Reminder reminder;
    public final ReminderListFragment.ReminderAdapter adapter;

    public ReminderSwitchListener(ReminderListFragment.ReminderAdapter adapter, Reminder reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        reminder.setEnable(isChecked);
        ReminderStore reminderPresenter = adapter.fragment.presenter;
        String uid = reminder.getUid();
        boolean enable = reminder.isEnable();
        reminderPresenter.database.runInTransaction(new ReminderEnableTask(reminderPresenter, uid, enable));
        // The banner is refreshed after the write, so the next reminder it looks up reflects the
        // new state.
        adapter.fragment.refreshLatestReminder();
        CommonUtils.scheduleNextReminder(adapter.fragment.activity, true);
    }
}
