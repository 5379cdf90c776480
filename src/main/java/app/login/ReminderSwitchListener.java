package app.login;

import android.view.View;
import android.widget.CompoundButton;

import com.dormevo.bloodpressure.ReminderAddActivity;

/**
 * Shows the day boxes with every day checked when the switch is on, hides them when it is off.
 */
public class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final ReminderAddActivity activity;

    public ReminderSwitchListener(ReminderAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching repeat on selects all seven days, whatever was checked before.
        if (isChecked) {
            activity.weekLayout.setVisibility(View.VISIBLE);
            activity.cbDay1.setChecked(true);
            activity.cbDay2.setChecked(true);
            activity.cbDay3.setChecked(true);
            activity.cbDay4.setChecked(true);
            activity.cbDay5.setChecked(true);
            activity.cbDay6.setChecked(true);
            activity.cbDay7.setChecked(true);
        } else {
            activity.weekLayout.setVisibility(View.GONE);
            // Switching off also resets the hidden week row, so no earlier day choice survives.
            // Switching back on checks every day again.
            activity.weekLayout.reset();
        }
    }
}
