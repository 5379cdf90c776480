/*
 * Receives the color chosen in the picker for a BmiDialog, stores it in the dialog's color field
 * and tints the preview. A dismissal without a choice does nothing.
 */
package app.dialog;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

public class BmiColorListener implements ColorPickerDialogListener {
    public final BmiDialog dialog;

    public BmiColorListener(BmiDialog bmiDialog) {
        dialog = bmiDialog;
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
