package dialog2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.resources.StringResources;

public class SingleChoiceDialog extends ChoiceDialog {

    public SingleChoiceDialog(Context context, String[] items, int checkedItem) {
        super(context);

        DialogInterface.OnClickListener choiceListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // Reports the list's checked position rather than the click's which argument.
                    listener.onChoice(SingleChoiceDialog.this.dialog.o.g.getCheckedItemPosition());
                }
                // Dismisses even when no listener is set.
                SingleChoiceDialog.this.dialog.dismiss();
            }
        };

        // fills the builder's params directly: single-choice items, checked item, listener and a cancel button
        AlertDialog.Builder alertBuilder = themeHelper;
        AlertController.b_2 params = alertBuilder.a;
        params.l = items;
        params.n = choiceListener;
        params.s = checkedItem;
        params.r = true;
        params.g = params.a.getText(StringResources.btnCancel);
        alertBuilder.a.h = null;

        dialog = themeHelper.a();
    }

    @Override
    public void onPositive() {
        dialog.dismiss();
    }

}
