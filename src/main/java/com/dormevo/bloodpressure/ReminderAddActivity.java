/*
 * Edits one reminder: its title, message, time and the weekdays it repeats on. onCreate either
 * loads the reminder passed in for editing (action type 2) or builds a default one, then copies it
 * into the form. collectInput copies the form back, and saving writes it in a transaction,
 * notifies listeners and, for enabled reminders, schedules the next reminder. Days are stored as a
 * comma list where 1 is Sunday and 7 is Saturday, and the repeat switch is turned off whenever the
 * last day chip is cleared.
 */
package com.dormevo.bloodpressure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.util.CommonUtils;

import com.dormevo.bloodpressure.bean.Reminder;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import database.AppDatabase;
import dialog.ConfirmDialog;
import notify.ChangeNotifier;
import app.login.ReminderDeleteListener;
import app.login.ReminderSwitchListener;
import app.health.db.ReminderStore;
import app.util.DateFormatter;
import app.util.TimePickerHelper;
import app.util.AppUtils;


public class ReminderAddActivity extends ToolbarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public EditText messageInput;
    public EditText titleInput;
    public EditText timeInput;
    public SwitchMaterial repeatSwitch;
    public ChipGroup weekChipGroup;
    public Chip sundayChip;
    public Chip mondayChip;
    public Chip tuesdayChip;
    public Chip wednesdayChip;
    public Chip thursdayChip;
    public Chip fridayChip;
    public Chip saturdayChip;
    public TextInputLayout titleLayout;

    /**
     * The reminder being edited or created. The form reads from it in onCreate, and collectInput
     * writes back into it before saving.
     */
    public Reminder reminder;
    /**
     * 2 means editing an existing reminder. Any other value, including 0 when no extras arrive,
     * means creating one.
     */
    public int actionType;
    public ReminderStore reminderStore;

    /**
     * Runs on every chip change. Once the last checked day is cleared, the repeat switch is turned
     * off, so repeat is not left on with no days. Checking a chip never turns the switch on.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(!sundayChip.isChecked() && !mondayChip.isChecked() && !tuesdayChip.isChecked() && !wednesdayChip.isChecked() &&
                !thursdayChip.isChecked() && !fridayChip.isChecked() && !saturdayChip.isChecked()){
            repeatSwitch.setChecked(false);
        }
    }

    public void onClick(View view) {
        if (view == timeInput) {
            // The picker starts from the reminder's stored time in the user's 12 or 24 hour
            // setting. The chosen time goes straight into the reminder and is shown reformatted
            // with timePattern.
            TimePickerHelper.showTimePicker(this, reminder.getTimeValue(), settingsPrefs.is24HourFormat(), new TimePickerHelper.OnTimeSelectedListener() {
                @Override
                public void onTimeSelected(String time) {
                    reminder.setTimeValue(time);
                    timeInput.setText(DateFormatter.reformatTime(reminder.getTimeValue(), timePattern));
                }
            });
        }
    }


    public void onCreate(Bundle savedInstanceState) {
        initToolbar(savedInstanceState, R.layout.activity_reminder_add);
        // Without extras, or with an action type other than 2, no reminder is read and the
        // defaults below apply. A type 2 intent whose bean is missing also falls through to them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actionType = bundle.getInt("action_type");
            if (actionType == 2) {
                reminder = bundle.getParcelable("bean");
            }
        }

        // New reminders start enabled, repeating, on all seven days, at the time CommonUtils.currentTime() returns.
        if (reminder == null) {
            reminder = new Reminder();
            reminder.setTimeValue(CommonUtils.currentTime());
            reminder.setHasRepeat(true);
            reminder.setEnable(true);
            reminder.setWeek("1,2,3,4,5,6,7");
        }

        setTitle(getString(R.string.menuReminder));

        reminderStore = new ReminderStore(this);

        titleInput = findViewById(R.id.etTitle);
        titleLayout = findViewById(R.id.layoutTitle);
        messageInput = findViewById(R.id.etMessage);
        timeInput = findViewById(R.id.etTime);
        repeatSwitch = findViewById(R.id.switchRepeat);
        weekChipGroup = findViewById(R.id.chipGroupWeek);
        sundayChip = findViewById(R.id.chipSun);
        mondayChip = findViewById(R.id.chipMon);
        tuesdayChip = findViewById(R.id.chipTue);
        wednesdayChip = findViewById(R.id.chipWed);
        thursdayChip = findViewById(R.id.chipThu);
        fridayChip = findViewById(R.id.chipFri);
        saturdayChip = findViewById(R.id.chipSat);

        // add listener
        timeInput.setOnClickListener(this);

        titleInput.setText(reminder.getTitle());
        messageInput.setText(reminder.getMessage());
        timeInput.setText(DateFormatter.reformatTime(reminder.getTimeValue(), timePattern));
        repeatSwitch.setChecked(reminder.isHasRepeat());
        // All chips are cleared first so that only the days in the stored week end up checked.
        sundayChip.setChecked(false);
        mondayChip.setChecked(false);
        tuesdayChip.setChecked(false);
        wednesdayChip.setChecked(false);
        thursdayChip.setChecked(false);
        fridayChip.setChecked(false);
        saturdayChip.setChecked(false);
        if (reminder.isHasRepeat()) {
            // Week values map 1 to Sunday through 7 to Saturday. A value outside 1 to 7 matches no
            // case and is ignored, and a null parse leaves every chip off. A week parsed to 2 and
            // 6 checks Monday and Friday.
            int[] week = AppUtils.parseIntList(reminder.getWeek());
            if (week != null) {
                for (int day : week) {
                    switch (day) {
                        case 2:
                            mondayChip.setChecked(true);
                            break;
                        case 3:
                            tuesdayChip.setChecked(true);
                            break;
                        case 4:
                            wednesdayChip.setChecked(true);
                            break;
                        case 5:
                            thursdayChip.setChecked(true);
                            break;
                        case 6:
                            fridayChip.setChecked(true);
                            break;
                        case 7:
                            saturdayChip.setChecked(true);
                            break;
                        case 1:
                            sundayChip.setChecked(true);
                            break;
                    }

                }
            }
        } else {
            // A reminder without repeat hides the day chips.
            weekChipGroup.setVisibility(View.GONE);
        }

        // Listeners are attached only after the form is filled. Otherwise clearing all seven chips
        // above would reach onCheckedChanged and switch repeat off.
        repeatSwitch.setOnCheckedChangeListener(new ReminderSwitchListener(this));
        sundayChip.setOnCheckedChangeListener(this);
        mondayChip.setOnCheckedChangeListener(this);
        tuesdayChip.setOnCheckedChangeListener(this);
        wednesdayChip.setOnCheckedChangeListener(this);
        thursdayChip.setOnCheckedChangeListener(this);
        fridayChip.setOnCheckedChangeListener(this);
        saturdayChip.setOnCheckedChangeListener(this);
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_delete, menu);
        // The delete item is made visible only when editing.
        if (2 == actionType) {
            menu.findItem(R.id.menuDelete).setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSave) {
            // Editing updates the existing row. Creating also sets the account id and inserts.
            // Both stamp a new update version inside one transaction and notify after it ends.
            // Only enabled reminders go on to CommonUtils.scheduleNextReminder before the screen closes.
            if (2 == actionType) {
                // collectInput runs before any transaction, so an empty title stops the save with
                // nothing written and the screen left open.
                if (collectInput()) {
                    AppDatabase database = reminderStore.database;
                    try {
                        database.db.beginTransaction();
                        reminder.setUpdateVersion(CommonUtils.getUpdateVersion(reminderStore.settings.getSyncTime(),
                                reminderStore.settings.getElapsedTime()));
                        reminderStore.reminderDao.update(reminder);
                        database.db.setTransactionSuccessful();
                    } finally {
                        database.db.endTransaction();
                    }
                    ChangeNotifier notifier = database.notifier;
                    if (notifier != null) {
                        notifier.notifyChanged();
                    }
                    // Disabled reminders are saved but not scheduled.
                    if (reminder.isEnable()) {
                        CommonUtils.scheduleNextReminder(this, true);
                    }
                    finish();
                }
            } else {
                if (collectInput()) {
                    AppDatabase database = reminderStore.database;
                    try {
                        database.db.beginTransaction();
                        // Only a new reminder gets its account id from settings.
                        reminder.setAccountId(reminderStore.settings.getAccountId());
                        reminder.setUpdateVersion(CommonUtils.getUpdateVersion(reminderStore.settings.getSyncTime(),
                                reminderStore.settings.getElapsedTime()));
                        reminderStore.reminderDao.insert(reminder);
                        database.db.setTransactionSuccessful();
                    } finally {
                        database.db.endTransaction();
                    }
                    ChangeNotifier notifier = database.notifier;
                    if (notifier != null) {
                        notifier.notifyChanged();
                    }
                    if (reminder.isEnable()) {
                        CommonUtils.scheduleNextReminder(this, true);
                    }
                    finish();
                }
            }
            return true;
        }
        if (item.getItemId() == R.id.menuDelete) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.dialog.setTitle(R.string.warmDelete);
            // A confirmed deletion is handled by ReminderDeleteListener.
            dialog.listener = new ReminderDeleteListener(this);
            dialog.dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the form into the reminder and reports whether it may be saved. It returns false only
     * when the title is empty; the title field then shows an error and takes focus, and the
     * reminder is left unchanged.
     */
    public final boolean collectInput() {
        String title = titleInput.getText().toString();

        if (TextUtils.isEmpty(title)) {
            titleLayout.setError(getResources().getString(R.string.errorEmpty));
            titleInput.requestFocus();
            return false;
        }
        reminder.setTitle(title);
        reminder.setMessage(messageInput.getText().toString());

        // The switch state decides whether the week is built from the chips or cleared.
        reminder.setHasRepeat(repeatSwitch.isChecked());
        if (reminder.isHasRepeat()) {
            // Each checked chip adds its ",n" token in the order getCheckedChipIds returns. The
            // result then goes through CommonUtils.stripLeadingComma before it is stored.
            String weeks = "";
            // Example: if the ids come back Monday then Friday, weeks is ",2,6" before the strip
            // step. With no checked chips it stays an empty string.
            for(int chipId : weekChipGroup.getCheckedChipIds()) {
                switch (chipId) {
                    case R.id.chipMon:
                        weeks += ",2";
                        break;
                    case R.id.chipTue:
                        weeks += ",3";
                        break;
                    case R.id.chipWed:
                        weeks += ",4";
                        break;
                    case R.id.chipThu:
                        weeks += ",5";
                        break;
                    case R.id.chipFri:
                        weeks += ",6";
                        break;
                    case R.id.chipSat:
                        weeks += ",7";
                        break;
                    case R.id.chipSun:
                        weeks += ",1";
                        break;
                }
            }
            weeks = CommonUtils.stripLeadingComma(weeks);
            reminder.setWeek(weeks);
        } else {
            // Without repeat, the week is stored as an empty string.
            reminder.setWeek("");
        }
        return true;
    }
}
