/*
 * When the dialog is shown, replaces the positive button's click handling with a call to
 * BloodPressureDialog.onPositive. A click then runs validation, and the dialog closes only if
 * onPositive dismisses it. The shown dialog must be an android.app.AlertDialog for the cast.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class BloodPressureShowListener implements DialogInterface.OnShowListener {
    public final BloodPressureDialog dialog;

    public BloodPressureShowListener(BloodPressureDialog bloodPressureDialog) {
        dialog = bloodPressureDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button b = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.onPositive();
            }
        });
    }
}
