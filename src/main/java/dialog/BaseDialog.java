/*
 * Shared base for platform AlertDialog wrappers: the constructor keeps the context and its
 * resources and creates a builder that subclasses configure before assigning dialog.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;

public abstract class BaseDialog {

    public AlertDialog dialog;
    public AlertDialog.Builder builder;
    public Context context;
    public Resources resources;

    public BaseDialog(Context context) {

        this.context = context;
        builder = new AlertDialog.Builder(context);
        resources = context.getResources();
    }

}
