/*
 * Shows an edit form for a blood pressure category: a label, a color and up to four limits,
 * systolic and diastolic, each low and high. A limit passed in as 0 has its field hidden and
 * skipped in validation. onPositive checks the visible fields, stopping at the first failure. Only
 * when every check passes does it hand all values to listener and dismiss.
 * BloodPressureShowListener can route the positive button to onPositive, and
 * BloodPressureColorListener writes picked colors back into color.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dormevo.bloodpressure.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

public class BloodPressureDialog extends StoredDialog {
    public TextInputEditText labelInput;
    public TextInputEditText sysLowInput;
    public TextInputEditText sysHighInput;
    public TextInputEditText diaLowInput;
    public TextInputEditText diaHighInput;
    public ImageView colorPreview;
    public TextInputLayout labelLayout;
    public TextInputLayout sysLowLayout;
    public TextInputLayout sysHighLayout;
    public TextInputLayout diaLowLayout;
    public TextInputLayout diaHighLayout;
    /**
     * Must be set before onPositive succeeds, since it is called there without a null check.
     */
    public BloodPressureSaveListener listener;
    /**
     * Current color; the picker listener overwrites it and onPositive saves it.
     */
    public int color;
    /**
     * Initial limits; 0 marks a limit as unused.
     */
    public int sysLow;
    public int sysHigh;
    public int diaLow;
    public int diaHigh;

    public BloodPressureDialog(Context context, String label, int color, int sysLow, int sysHigh, int diaLow, int diaHigh) {
        super(context);
        this.color = color;
        this.sysLow = sysLow;
        this.sysHigh = sysHigh;
        this.diaLow = diaLow;
        this.diaHigh = diaHigh;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_category_blood_pressure, null, false);
        // Both buttons get no click listener here, so a plain click on either only closes the
        // dialog.
        builder.setTitle(R.string.lbBloodPressure)
                .setView(view)
                .setPositiveButton(R.string.btnSave, null)
                .setNegativeButton(R.string.btnCancel, null);
        dialog = builder.create();
        labelLayout = view.findViewById(R.id.layoutLabel);
        sysLowLayout = view.findViewById(R.id.layoutSysLow);
        sysHighLayout = view.findViewById(R.id.layoutSysHigh);
        diaLowLayout = view.findViewById(R.id.layoutDiaLow);
        diaHighLayout = view.findViewById(R.id.layoutDiaHigh);
        labelInput = view.findViewById(R.id.etLabel);
        sysLowInput = view.findViewById(R.id.etSysLow);
        sysHighInput = view.findViewById(R.id.etSysHigh);
        diaLowInput = view.findViewById(R.id.etDiaLow);
        diaHighInput = view.findViewById(R.id.etDiaHigh);
        colorPreview = view.findViewById(R.id.ivColor);
        colorPreview.setColorFilter(color);
        // open the color picker with the current color
        colorPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's context must be a FragmentActivity, or this cast fails.
                ColorPickerDialog colorPicker = ColorPickerDialog.newBuilder().setColor(BloodPressureDialog.this.color).setAllowCustom(true).create();
                // The picker reports back through BloodPressureColorListener, which updates color
                // and the preview.
                colorPicker.setColorPickerDialogListener(new BloodPressureColorListener(BloodPressureDialog.this));
                colorPicker.show(((androidx.fragment.app.FragmentActivity) BloodPressureDialog.this.context).getSupportFragmentManager(), "color-picker-dialog");
            }
        });
        labelInput.setText(label);
        // Limits are shown as plain numbers, so a 0 limit shows "0", though its field is hidden
        // below.
        sysLowInput.setText(sysLow + "");
        sysHighInput.setText(sysHigh + "");
        diaLowInput.setText(diaLow + "");
        diaHighInput.setText(diaHigh + "");
        // A limit of 0 hides its whole input layout, including the hint and error area.
        if (sysLow == 0) {
            sysLowLayout.setVisibility(View.GONE);
        }
        if (diaLow == 0) {
            diaLowLayout.setVisibility(View.GONE);
        }
        if (sysHigh == 0) {
            sysHighLayout.setVisibility(View.GONE);
        }
        if (diaHigh == 0) {
            diaHighLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The order of checks is label, systolic low, diastolic low, systolic high, diastolic high,
     * then each low-high pair. Only the first failure gets its error and the focus. E.g. with both
     * systolic limits used, low 140 and high 120 put errorHighLow on the systolic high field.
     */
    @Override
    public void onPositive() {
        boolean isValid = true;
        if (TextUtils.isEmpty(labelInput.getText().toString())) {
            isValid = false;
            labelLayout.setError(resources.getString(R.string.errorEmpty));
            labelInput.requestFocus();
        } else if (sysLow != 0 && TextInputParser.parseInt(sysLowInput) == 0) {
            isValid = false;
            sysLowLayout.setError(resources.getString(R.string.errorEmpty));
            sysLowInput.requestFocus();
        } else if (diaLow != 0 && TextInputParser.parseInt(diaLowInput) == 0) {
            isValid = false;
            diaLowLayout.setError(resources.getString(R.string.errorEmpty));
            diaLowInput.requestFocus();
        } else if (sysHigh != 0 && TextInputParser.parseInt(sysHighInput) == 0) {
            isValid = false;
            sysHighLayout.setError(resources.getString(R.string.errorEmpty));
            sysHighInput.requestFocus();
        } else if (diaHigh != 0 && TextInputParser.parseInt(diaHighInput) == 0) {
            isValid = false;
            diaHighLayout.setError(resources.getString(R.string.errorEmpty));
            diaHighInput.requestFocus();
        } else if (sysLow != 0 && sysHigh != 0 && TextInputParser.parseInt(sysLowInput) >= TextInputParser.parseInt(sysHighInput)) {
            isValid = false;
            sysHighLayout.setError(resources.getString(R.string.errorHighLow));
            sysHighInput.requestFocus();
        } else if (diaLow != 0 && diaHigh != 0 && TextInputParser.parseInt(diaLowInput) >= TextInputParser.parseInt(diaHighInput)) {
            isValid = false;
            diaHighLayout.setError(resources.getString(R.string.errorHighLow));
            diaHighInput.requestFocus();
        }
        if (isValid) {
            // Every field is parsed again here, hidden ones included, from whatever text they
            // hold.
            listener.onSave(labelInput.getText().toString(),
                    color, TextInputParser.parseInt(sysLowInput), TextInputParser.parseInt(sysHighInput),
                    TextInputParser.parseInt(diaLowInput), TextInputParser.parseInt(diaHighInput));
            // Dismissal happens only on success, after onSave returns.
            dialog.dismiss();
        }
    }

    /**
     * Receives the label, color and the four parsed limits in the order systolic low, systolic
     * high, diastolic low, diastolic high.
     */
    public interface BloodPressureSaveListener {
        void onSave(String label, int color, int sysLow, int sysHigh, int diaLow, int diaHigh);
    }
}
