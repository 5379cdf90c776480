/*
 * Receives the color chosen in the picker for a BloodPressureDialog, stores it in the dialog's
 * color field and tints the preview. A dismissal without a choice changes nothing.
 */
package app.dialog;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

public class BloodPressureColorListener implements ColorPickerDialogListener {
    public final BloodPressureDialog dialog;

    public BloodPressureColorListener(BloodPressureDialog bloodPressureDialog) {
        dialog = bloodPressureDialog;
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        dialog.color = color;
        dialog.colorPreview.setColorFilter(color);
    }
}
