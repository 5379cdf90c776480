package app.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormevo.bloodpressure.ReminderAddActivity;
import com.dormevo.bloodpressure.bean.Reminder;

/**
 * Opens ReminderAddActivity to edit one reminder when its row is tapped. The activity is reached
 * through the adapter's enclosing fragment. The intent carries action type 2 and the reminder
 * itself under "bean".
 */
public class ReminderEditListener implements View.OnClickListener {

    public final Reminder reminder;
    public final ReminderListFragment.ReminderAdapter adapter;

    public ReminderEditListener(ReminderListFragment.ReminderAdapter adapter, Reminder reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onClick(View v) {
        Activity activity = adapter.fragment.activity;
        Intent intent = new Intent();
        intent.setClass(activity, ReminderAddActivity.class);
        intent.putExtra("action_type", 2);
        // Putting a Reminder into an Intent extra requires it to be Serializable or Parcelable.
        intent.putExtra("bean", reminder);
        activity.startActivity(intent);
    }
}
