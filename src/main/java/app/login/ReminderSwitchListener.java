/*
 * Keeps the day chips in step with the repeat switch of the reminder editor.
 */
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
        if (isChecked) {
            activity.weekChipGroup.setVisibility(View.VISIBLE);
            // Every time the switch turns on, all seven days are checked again, whatever was
            // chosen before.
            activity.sundayChip.setChecked(true);
            activity.mondayChip.setChecked(true);
            activity.tuesdayChip.setChecked(true);
            activity.wednesdayChip.setChecked(true);
            activity.thursdayChip.setChecked(true);
            activity.fridayChip.setChecked(true);
            activity.saturdayChip.setChecked(true);
        } else {
            activity.weekChipGroup.setVisibility(View.GONE);
            // clearCheck unchecks every chip in the group, so a hidden row keeps no earlier
            // selection if the switch is turned on again.
            activity.weekChipGroup.clearCheck();
        }
    }
}
