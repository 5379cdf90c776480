/*
 * Shows radio-style items with checkedItem preselected; tapping an item reports the checked
 * position to ChoiceListener and closes the dialog at once, with no separate confirm step.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.resources.StringResources;

public class SingleChoiceDialog extends ChoiceDialog {

    public SingleChoiceDialog(Context context, String[] items, int checkedItem) {
        super(context);

        DialogInterface.OnClickListener choiceListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onChoice(SingleChoiceDialog.this.dialog.getListView().getCheckedItemPosition());
                }
                SingleChoiceDialog.this.dialog.dismiss();
            }
        };

        // fills the builder: single-choice items, checked item, listener and a cancel button
        builder.setSingleChoiceItems(items, checkedItem, choiceListener);
        // The positive slot holds the Cancel label; with a null listener a click simply closes the
        // dialog, and onPositive also only dismisses.
        builder.setPositiveButton(StringResources.btnCancel, null);

        dialog = builder.create();
    }

    @Override
    public void onPositive() {
        dialog.dismiss();
    }

}
