package dialog2;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import material.dialog.b_2;

/**
 * Base for androidx dialogs. Subclasses build and assign dialog from themeHelper.
 */
public abstract class AppDialog {

    public AlertDialog dialog;
    public b_2 themeHelper;

    public AppDialog(Context context) {

        Class<? extends AppDialog> klass = getClass();
        klass = klass.asSubclass(klass);
        themeHelper = new b_2(context);
        Resources resources = context.getResources();
    }

}
