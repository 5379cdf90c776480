/*
 * Once a ChoiceDialog is shown, rebinds its buttons so positive calls the host's onPositive, while
 * neutral and negative dismiss the host's dialog directly instead of leaving it to the automatic
 * close.
 */
package dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Uses the androidx AlertDialog, matching the dialog built by ChoiceDialog's builder.
 */
public class ChoiceShowListener implements DialogInterface.OnShowListener {

    public final ChoiceDialog host;

    public ChoiceShowListener(ChoiceDialog dialog) {
        host = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The cast fails with ClassCastException if the shown dialog is a platform
        // android.app.AlertDialog rather than the androidx one.
        AlertDialog dialog = (AlertDialog) dialogInterface;
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.onPositive();
            }
        });
        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neutral and negative act alike here; unlike ActionDialog, ChoiceDialog has no
                // hook for either button.
                host.dialog.dismiss();
            }
        });
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.dialog.dismiss();
            }
        });
    }

}
