/*
 * Binds the confirm dialog's two buttons once shown: confirm runs the host's OkListener and then
 * dismisses, while cancel only dismisses.
 */
package dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class ConfirmShowListener implements DialogInterface.OnShowListener {

    public final ConfirmDialog dialog;

    public ConfirmShowListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        AlertDialog d = (AlertDialog) dialogInterface;

        Button positiveButton = d.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open; the
                // listener runs before dismiss, so it still sees the dialog open.
                if (dialog.listener != null) {
                    dialog.listener.onOk();
                    dialog.dialog.dismiss();
                }
            }
        });

        Button negativeButton = d.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dialog.dismiss();
            }
        });
    }
}
