package app.dialog;

import app.colorpicker.ColorPickerDialog;

public class BmiColorListener implements ColorPickerDialog.OnColorSelectedListener {
    public final BmiDialog dialog;

    public BmiColorListener(BmiDialog bmiDialog) {
        dialog = bmiDialog;
    }

    @Override
    public void onDialogDismissed() {
    }

    /**
     * Keeps the picked color for the next save and tints the preview.
     */
    @Override
    public void onColorSelected(int i, int color) {
        dialog.color = color;
        dialog.colorPreview.setColorFilter(color);
    }
}
