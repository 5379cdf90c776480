/*
 * When the dialog is shown, attaches a click listener to an IntLineDialog's positive button so
 * that pressing Save runs its onPositive.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class IntDialogOnShowListener implements DialogInterface.OnShowListener {
    /**
     * The dialog whose onPositive runs on each click of the positive button.
     */
    public final IntLineDialog intLineDialog;

    public IntDialogOnShowListener(IntLineDialog intLineDialog) {
        this.intLineDialog = intLineDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Overriding its listener after show keeps the dialog open until onPositive dismisses it.
        Button button = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intLineDialog.onPositive();
            }
        });
    }
}
