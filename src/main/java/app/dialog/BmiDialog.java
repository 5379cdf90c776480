/*
 * Shows an edit form for a BMI category with a label, a color and a low and a high limit. A limit
 * of 0 is hidden and skipped in validation. A high limit of 100 is also hidden, yet it is still
 * validated and saved. onPositive checks the fields in order. On success it passes the label,
 * color and both parsed limits to listener and dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.util.CommonUtils;

import com.dormevo.bloodpressure.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import app.filter.InputFilterDecimal;

public class BmiDialog extends StoredDialog {
    public TextInputEditText labelInput;
    public TextInputEditText lowInput;
    public TextInputEditText highInput;
    public ImageView colorPreview;
    public TextInputLayout labelLayout;
    public TextInputLayout lowLayout;
    public TextInputLayout highLayout;
    /**
     * Must be set before onPositive succeeds, since it is called there without a null check.
     */
    public BmiSaveListener listener;
    public int color;
    /**
     * Initial limits; 0 marks a limit as unused.
     */
    public float low;
    public float high;

    public BmiDialog(Context context, String label, int color, float lowIn, float highIn) {
        super(context);
        this.color = color;
        low = lowIn;
        high = highIn;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_category_double, null, false);
        builder.setTitle(R.string.bmi)
                .setView(view)
                .setPositiveButton(R.string.btnSave, null)
                .setNegativeButton(R.string.btnCancel, null);
        dialog = builder.create();
        labelLayout = view.findViewById(R.id.layoutLabel);
        lowLayout = view.findViewById(R.id.layoutLow);
        highLayout = view.findViewById(R.id.layoutHigh);
        labelInput = view.findViewById(R.id.etLabel);
        lowInput = view.findViewById(R.id.etLow);
        highInput = view.findViewById(R.id.etHigh);
        colorPreview = view.findViewById(R.id.ivColor);
        // Each limit field accepts at most four characters and also passes through
        // InputFilterDecimal.
        lowInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4),
                new InputFilterDecimal(1, 0)});
        highInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4),
                new InputFilterDecimal(1, 0)});
        colorPreview.setColorFilter(color);

        // open the color picker with the current color
        colorPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's context must be a FragmentActivity, or this cast fails.
                ColorPickerDialog colorPicker = ColorPickerDialog.newBuilder().setColor(BmiDialog.this.color).setAllowCustom(true).create();
                colorPicker.setColorPickerDialogListener(new BmiColorListener(BmiDialog.this));
                colorPicker.show(((androidx.fragment.app.FragmentActivity) BmiDialog.this.context).getSupportFragmentManager(), "color-picker-dialog");
            }
        });
        labelInput.setText(label);
        // blankIfZero decides what a 0 limit shows; that field is hidden below anyway.
        lowInput.setText(CommonUtils.blankIfZero(lowIn));
        highInput.setText(CommonUtils.blankIfZero(highIn));
        if (low == 0) {
            lowLayout.setVisibility(View.GONE);
        }
        // A high of 100 is hidden as well, but onPositive still checks it, because its test is
        // only high != 0.
        if ((high == 0) || (high == 100)) {
            highLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stops at the first failing check: label, low, high, then low >= high. E.g. low 25.0 and high
     * 18.5 put errorHighLow on the high field.
     */
    @Override
    public void onPositive() {
        boolean isValid = true;
        if (TextUtils.isEmpty(labelInput.getText().toString())) {
            isValid = false;
            labelLayout.setError(resources.getString(R.string.errorEmpty));
            labelInput.requestFocus();
        } else if ((low != 0) && (CommonUtils.parseFloat(lowInput.getText().toString()) == 0)) {
            isValid = false;
            lowLayout.setError(resources.getString(R.string.errorEmpty));
            lowInput.requestFocus();
        } else if ((high != 0) && (CommonUtils.parseFloat(highInput.getText().toString()) == 0)) {
            isValid = false;
            highLayout.setError(resources.getString(R.string.errorEmpty));
            highInput.requestFocus();
        } else if ((low != 0) && (high != 0) && (CommonUtils.parseFloat(lowInput.getText().toString()) >= CommonUtils.parseFloat(highInput.getText().toString()))) {
            isValid = false;
            highLayout.setError(resources.getString(R.string.errorHighLow));
            highInput.requestFocus();
        }
        if (isValid) {
            // Both fields are parsed again for saving, hidden ones included.
            listener.onSave(labelInput.getText().toString(),
                    color, CommonUtils.parseFloat(lowInput.getText().toString()), CommonUtils.parseFloat(highInput.getText().toString()));
            dialog.dismiss();
        }
    }

    public interface BmiSaveListener {
        void onSave(String label, int color, float low, float high);
    }
}
