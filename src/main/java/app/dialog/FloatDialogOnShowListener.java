package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class FloatDialogOnShowListener implements DialogInterface.OnShowListener {
    public final FloatLineDialog floatLineDialog;

    public FloatDialogOnShowListener(FloatLineDialog floatLineDialog) {
        this.floatLineDialog = floatLineDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The button exists only once the dialog is shown. Replacing its listener stops AlertDialog
        // from dismissing on click, so onPositive decides when to close.
        Button button = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatLineDialog.onPositive();
            }
        });
    }
}
