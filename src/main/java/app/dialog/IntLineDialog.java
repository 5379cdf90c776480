/*
 * Shows a dialog with whole-number high and low blood pressure target fields, prefilled from the
 * constructor arguments. On Save both fields are parsed, stored in the default SharedPreferences
 * under the BP line keys, and reported to the settings tracker. The fragment's target summary is
 * then rebuilt and the dialog is closed. The positive button has a null listener, so the work runs
 * only when onPositive is invoked.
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

public class IntLineDialog extends ActionDialog {

    public interface IntSaveCallback {}

    public EditText highEdit;
    public EditText lowEdit;

    /**
     * Read and cast in onPositive with no null check, so it has to be assigned before Save is
     * handled.
     */
    public IntSaveCallback saveCallback;

    public IntLineDialog(Context context, int highValue, int lowValue) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_target_line_int, null, false);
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
        int highValue = CommonUtils.parseInt(highEdit.getText().toString());
        int lowValue = CommonUtils.parseInt(lowEdit.getText().toString());
        // saveCallback must be a SettingsFragment.BpLineListener when Save is pressed, otherwise this
        // cast throws.
        SettingsFragment.BpLineListener callback = (SettingsFragment.BpLineListener) saveCallback;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(callback.fragment.activity).edit();
        editor.putInt("prefHighLineBP", highValue);
        editor.putInt("prefLowLineBP", lowValue);
        // A synchronous commit stores both values before either change notification is sent.
        editor.commit();
        callback.fragment.settingsTracker.notifyChanged("prefHighLineBP");
        callback.fragment.settingsTracker.notifyChanged("prefLowLineBP");
        SettingsFragment fragment = callback.fragment;
        // Rebuilds the summary from targetValues after the commit, rather than from the parsed
        // field values.
        fragment.targetBpPref.setSummary(String.format(fragment.getString(R.string.highLowValue),
                CommonUtils.toText(callback.fragment.targetValues.getHighLineBp()), CommonUtils.toText(callback.fragment.targetValues.getLowLineBp())));
        dialog.dismiss();
    }
}
