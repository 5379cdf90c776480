/*
 * Confirm/cancel dialog; its buttons get null listeners here, and ConfirmShowListener gives them
 * their real handlers when the dialog is shown.
 */
package dialog;

import android.content.Context;

import app.resources.StringResources;

public class ConfirmDialog extends BaseDialog {

    public interface OkListener {
        void onOk();
    }

    public OkListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        builder.setPositiveButton(StringResources.btnConfirm, null)
                .setNegativeButton(StringResources.btnCancel, null);
        dialog = builder.create();
        dialog.setOnShowListener(new ConfirmShowListener(this));
    }

}
