package app.dialog;

import app.colorpicker.ColorPickerDialog;

public class BloodPressureColorListener implements ColorPickerDialog.OnColorSelectedListener {
    public final BloodPressureDialog dialog;

    public BloodPressureColorListener(BloodPressureDialog bloodPressureDialog) {
        dialog = bloodPressureDialog;
    }

    @Override
    public void onDialogDismissed() {
    }

    /**
     * Keeps the picked color on the dialog for the next save and tints its preview.
     */
    @Override
    public void onColorSelected(int i, int color) {
        dialog.color = color;
        dialog.colorPreview.setColorFilter(color);
    }
}
