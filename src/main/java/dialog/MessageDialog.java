/*
 * Builds simple message dialogs with an OK button and, optionally, a Cancel button; since the
 * button listeners are null, a click closes the dialog.
 */
package dialog;

import android.content.Context;

import app.resources.StringResources;

public final class MessageDialog extends BaseDialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    public MessageDialog(Context context) {
        super(context);
        dialog = builder.setPositiveButton(StringResources.btnOk, null)
                .create();
    }

    /**
     * message is a string resource id handed to setMessage.
     */
    public MessageDialog(Context context, int message, boolean cancelable) {
        super(context);
        builder.setMessage(message)
                .setPositiveButton(StringResources.btnOk, null);
        if (cancelable) {
            builder.setNegativeButton(StringResources.btnCancel, null);
        }
        dialog = builder.create();
    }

}
