/*
 * Base for dialogs whose buttons call back into the subclass: onPositive must be supplied, while
 * onNegative and onNeutral only dismiss the built dialog.
 */
package dialog;

import android.content.Context;

public abstract class ActionDialog extends BaseDialog {

    public interface ResultListener {
        void onResult(Object result);
    }

    public ResultListener listener;

    public ActionDialog(Context context) {
        super(context);
    }

    public abstract void onPositive();

    public void onNegative() {
        dialog.dismiss();
    }

    public void onNeutral() {
        dialog.dismiss();
    }

}
