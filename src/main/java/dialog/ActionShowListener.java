/*
 * Replaces the button handlers of a shown AlertDialog so each click calls the matching method of
 * the ActionDialog host, which then decides whether to dismiss.
 */
package dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class ActionShowListener implements DialogInterface.OnShowListener {

    public final ActionDialog host;

    public ActionShowListener(ActionDialog host) {
        this.host = host;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = (AlertDialog) dialogInterface;
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Setting the button's own click listener after show replaces the handler that would close
        // the dialog automatically, so the dialog stays open unless the host's method calls
        // dismiss.
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                host.onPositive();
            }
        });
        Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.onNeutral();
            }
        });
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.onNegative();
            }
        });
    }
}
