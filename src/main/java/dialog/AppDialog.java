package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Base for androidx dialogs. Subclasses build and assign dialog from builder.
 */
public abstract class AppDialog {

    public AlertDialog dialog;
    public MaterialAlertDialogBuilder builder;

    public AppDialog(Context context) {

        builder = new MaterialAlertDialogBuilder(context);
    }

}
