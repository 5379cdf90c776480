/*
 * Builds, configures and shows a progress dialog in one call and returns it so the caller can
 * dismiss it. Whether it can be cancelled follows only from whether a cancel listener is given:
 * with a null listener, back and outside taps leave it open.
 */
package progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Spinner dialog shown while a sync runs.
 */
public class SyncProgressDialog extends ProgressDialog {

    public SyncProgressDialog(Context context) {
        super(context);
    }

    public static SyncProgressDialog show(Context context, CharSequence title, boolean indeterminate,
                                          DialogInterface.OnCancelListener cancelListener) {
        SyncProgressDialog dialog = new SyncProgressDialog(context);
        dialog.setTitle(title);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelListener != null);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
