/*
 * When the dialog is shown, replaces the positive button's click handler with one that calls
 * PeriodDialog.onPositive. The dialog therefore closes only when onPositive dismisses it, not
 * automatically on the click.
 */
package dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class PeriodShowListener implements DialogInterface.OnShowListener {

    public final PeriodDialog dialog;

    public PeriodShowListener(PeriodDialog periodDialog) {
        this.dialog = periodDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The cast requires the shown dialog to be an android.app.AlertDialog.
        Button button = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.onPositive();
            }
        });
    }
}
