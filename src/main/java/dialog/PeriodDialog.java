/*
 * Dialog for picking a date range. A chip group offers preset periods plus a custom option, and
 * two date fields show the range in the user's date format. Preset chips fill startDate and
 * endDate from PeriodUtils and keep the fields locked. The custom chip unlocks them, and a tap on
 * a field opens a date picker that updates both the stored date and its displayed text. On
 * confirm, onPositive saves the chip's period code unless it is a custom code, then passes the
 * stored dates and the code to periodListener and dismisses.
 */
package dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dormevo.bloodpressure.R;
import app.resources.ResourceIds;
import app.util.AppPreferences;
import app.util.DateFormatter;
import app.util.DatePickerHelper;
import app.util.PeriodUtils;
import app.util.AppUtils;

import com.google.android.material.chip.ChipGroup;


public class PeriodDialog extends ActionDialog implements View.OnClickListener {

    public EditText startDateField;
    public EditText endDateField;
    public String startDate;
    public String endDate;
    public String dateFormat;
    public ChipGroup chipGroup;
    public PeriodListener periodListener;

    public AppPreferences preferences;

    public PeriodDialog(Context context) {
        super(context);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_period_choose, null, false);

        builder.setTitle(ResourceIds.selectPeriod);
        builder.setView(v);
        // The button is registered with a null listener so that a handler attached after show,
        // such as PeriodShowListener's, decides when the dialog closes.
        builder.setPositiveButton(ResourceIds.btnConfirm, null);
        builder.setNegativeButton(ResourceIds.btnCancel, null);

        dialog = builder.create();

        chipGroup = v.findViewById(R.id.chipGroupPeriod);

        startDateField = v.findViewById(R.id.etStartDate);
        endDateField = v.findViewById(R.id.etEndDate);
        startDateField.setOnClickListener(this);
        endDateField.setOnClickListener(this);

        // A disabled EditText receives no clicks, so the date pickers cannot open while a preset
        // chip is selected.
        startDateField.setEnabled(false);
        endDateField.setEnabled(false);

        preferences = new AppPreferences(context);
        // The date format is read once here and used for every later redisplay.
        dateFormat = preferences.getDateFormat();

        // period[0] is the start date and period[1] the end date. Both are stored unformatted, and
        // DateFormatter.reformatDate converts them only for display.
        String[] period = PeriodUtils.getPeriodOptions(preferences.getChoosePeriod());

        startDate = period[0];
        endDate = period[1];
        startDateField.setText(DateFormatter.reformatDate(startDate, dateFormat));
        endDateField.setText(DateFormatter.reformatDate(endDate, dateFormat));
        // The saved chip is checked before the listener is attached on the next line, so this
        // initial selection does not run onCheckedChanged.
        chipGroup.check(AppUtils.codeToChipId(preferences.getChoosePeriod()));
        chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // The custom chip keeps the current dates and only unlocks the fields for editing.
                if(R.id.chipCustom == checkedId) {
                    startDateField.setEnabled(true);
                    endDateField.setEnabled(true);
                } else {
                    startDateField.setEnabled(false);
                    endDateField.setEnabled(false);
                    // A preset chip recomputes both dates from its code, overwriting any custom
                    // dates picked earlier.
                    String[] period = PeriodUtils.getPeriodOptions(AppUtils.chipIdToCode(checkedId));
                    startDate = period[0];
                    endDate = period[1];
                    startDateField.setText(DateFormatter.reformatDate(startDate, dateFormat));
                    endDateField.setText(DateFormatter.reformatDate(endDate, dateFormat));
                }
            }
        });
    }

    @Override
    public void onPositive() {
        int selectedCode = AppUtils.chipIdToCode(chipGroup.getCheckedChipId());
        // the custom period codes 7 and 41 are not saved
        if(selectedCode != 7 && selectedCode != 41) {
            SharedPreferences.Editor editor = preferences.prefs.edit();
            editor.putInt("prefChoosePeriod", selectedCode);
            // commit writes synchronously, so the code is saved before periodListener runs.
            editor.commit();
        }
        // periodListener must be set before the dialog is confirmed; it is not null-checked here.
        periodListener.onPeriodChosen(startDate, endDate, selectedCode);
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == startDateField) {
            // The picker opens on the current stored start date. Its callback stores the new date
            // and shows it reformatted.
            DatePickerHelper.showDatePicker(context, startDate, new DatePickerHelper.DateSetListener() {
                @Override
                public void onDateSet(String date) {
                    PeriodDialog.this.startDate = date;
                    startDateField.setText(DateFormatter.reformatDate(date, dateFormat));
                }
            });

        } else if (v == endDateField) {
            // Same as for the start field, but for endDate.
            DatePickerHelper.showDatePicker(context, endDate, new DatePickerHelper.DateSetListener() {
                @Override
                public void onDateSet(String date) {
                    PeriodDialog.this.endDate = date;
                    endDateField.setText(DateFormatter.reformatDate(date, dateFormat));
                }
            });
        }
    }

    /**
     * Receives the stored start and end dates and the selected chip's period code.
     */
    public interface PeriodListener {
        void onPeriodChosen(String startDate, String endDate, int choosePeriod);
    }

}
