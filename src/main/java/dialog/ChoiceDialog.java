/*
 * Base for androidx dialogs that report a pick through ChoiceListener; subclasses define what the
 * positive button does.
 */
package dialog;

import android.content.Context;

public abstract class ChoiceDialog extends AppDialog {

    public interface ChoiceListener {
        void onChoice(Object result);
    }

    public ChoiceListener listener;

    public ChoiceDialog(Context context) {
        super(context);
    }

    public abstract void onPositive();

}
