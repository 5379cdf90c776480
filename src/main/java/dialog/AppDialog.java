package dialog;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Base for androidx dialogs. Subclasses build and assign dialog from builder.
 */
public abstract class AppDialog {

    public AlertDialog dialog;
    public MaterialAlertDialogBuilder builder;

    public AppDialog(Context context) {

        Class<? extends AppDialog> klass = getClass();
        klass = klass.asSubclass(klass);
        builder = new MaterialAlertDialogBuilder(context);
        Resources resources = context.getResources();
    }

}
