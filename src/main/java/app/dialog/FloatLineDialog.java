/*
 * Shows a target-line dialog whose high and low decimal fields are prefilled from the given
 * values. On Save it writes both values to the default SharedPreferences under the weight line
 * keys and tells the settings tracker about each key. It then refreshes the fragment's target
 * summary and closes the dialog. The Save button is built with a null listener, so saving happens
 * only when onPositive is called.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.util.CommonUtils;

import com.dormevo.bloodpressure.R;

import app.report.SettingsFragment;
import app.res.StringResources;

import dialog.ActionDialog;

public class FloatLineDialog extends ActionDialog {

    public interface FloatSaveCallback {}

    public EditText highEdit;
    public EditText lowEdit;

    /**
     * Must be set before Save is handled, because onPositive casts and dereferences it without a
     * null check.
     */
    public FloatSaveCallback saveCallback;

    public FloatLineDialog(Context context, float highValue, float lowValue) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_target_line_float, null, false);
        // With null listeners both buttons dismiss through AlertDialog's default behaviour; Cancel
        // relies on that to close without saving.
        dialog = builder.setView(dialogView)
                .setPositiveButton(StringResources.btnSave, null)
                .setNegativeButton(StringResources.btnCancel, null)
                .create();
        dialog.setTitle(StringResources.target);
        highEdit = dialogView.findViewById(R.id.etHigh);
        lowEdit = dialogView.findViewById(R.id.etLow);
        highEdit.setText(CommonUtils.blankIfZero(highValue));
        lowEdit.setText(CommonUtils.blankIfZero(lowValue));
    }

    @Override
    public void onPositive() {
        float highValue = CommonUtils.parseFloat(highEdit.getText().toString());
        float lowValue = CommonUtils.parseFloat(lowEdit.getText().toString());
        // saveCallback must be a SettingsFragment.WeightLineListener when Save is pressed; any other
        // callback type makes this cast throw.
        SettingsFragment.WeightLineListener callback = (SettingsFragment.WeightLineListener) saveCallback;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(callback.fragment.activity).edit();
        editor.putFloat("prefHighLineWeight", highValue);
        editor.putFloat("prefLowLineWeight", lowValue);
        // commit writes synchronously, so both values are stored before the tracker is notified of
        // either key.
        editor.commit();
        callback.fragment.settingsTracker.notifyChanged("prefHighLineWeight");
        callback.fragment.settingsTracker.notifyChanged("prefLowLineWeight");
        SettingsFragment fragment = callback.fragment;
        // The summary formats the high and low lines read back through targetValues, not the field
        // values parsed above.
        fragment.targetWeightPref.setSummary(String.format(fragment.getString(R.string.highLowValue),
                CommonUtils.toText(callback.fragment.targetValues.getHighLineWeight()), CommonUtils.toText(callback.fragment.targetValues.getLowLineWeight())));
        dialog.dismiss();
    }
}
