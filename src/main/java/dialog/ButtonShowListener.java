/*
 * Takes over the OK button of a shown framework AlertDialog so that a press first notifies an
 * optional confirm listener and then dismisses the MessageDialog. The handler is replaced at show
 * time, when the button exists.
 */
package dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class ButtonShowListener implements DialogInterface.OnShowListener {

    public final MessageDialog dialog;
    public final MessageDialog.ConfirmListener listener;

    /**
     * The listener is passed separately from the dialog and may be null.
     */
    public ButtonShowListener(MessageDialog dialog, MessageDialog.ConfirmListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The cast only fits framework AlertDialogs, such as those built by MessageDialog.
        AlertDialog d = (AlertDialog) dialogInterface;
        Button positiveButton = d.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before dismiss, while the dialog is still showing.
                    listener.onConfirm();
                }
                // Unlike ConfirmShowListener, OK always dismisses, even with no listener.
                dialog.dialog.dismiss();
            }
        });
    }
}
