/*
 * Single-choice list dialog for picking a ringtone. ringtoneList supplies the labels, and
 * ringtoneUris holds the URI string for each label at the same index. Each tap stops any preview
 * that is playing and plays the tapped ringtone. Cancelling stops the preview too. onPositive
 * stops the preview, reports the checked position to listener and dismisses, and does nothing at
 * all while listener is null.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.ListView;

import app.resources.ResourceIds;


public class RingtonePickerDialog extends ChoiceDialog {

    public String[] ringtoneUris;
    public Ringtone ringtone;
    public Context context;

    public RingtonePickerDialog(Context context, String[] ringtoneUris, String[] ringtoneList, int selectedIndex) {
        super(context);

        this.context = context;
        this.ringtoneUris = ringtoneUris;

        // when a list item is selected, we stop playing a sound if any
        // and play the selected sound.
        DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                ListView lv = RingtonePickerDialog.this.dialog.getListView();
                // The URI comes from the list view's checked position, not the click argument.
                // ringtoneUris must therefore cover every index in ringtoneList.
                Uri uri = Uri.parse(RingtonePickerDialog.this.ringtoneUris[lv.getCheckedItemPosition()]);
                // Stopping the previous preview first ensures only one ringtone plays at a time.
                if (ringtone != null) {
                    ringtone.stop();
                    ringtone = null;
                }
                ringtone = RingtoneManager.getRingtone(context, uri);
                ringtone.play();
            }
        };

        // selectedIndex sets the row that starts checked, and no preview plays until a row is
        // tapped.
        builder.setSingleChoiceItems(ringtoneList, selectedIndex, itemListener);
        // set the positive button without a listener
        builder.setPositiveButton(ResourceIds.btnSave, null);
        // back or an outside tap stops the preview too
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                if (ringtone != null) {
                    ringtone.stop();
                    ringtone = null;
                }
            }
        });

        dialog = builder.create();

    }

    @Override
    public void onPositive() {
        // Without a listener, nothing happens here: no stop and no dismissal.
        if (listener != null) {
            if (ringtone != null) {
                ringtone.stop();
                ringtone = null;
            }
            // The reported value is the list view's checked position, which is -1
            // (INVALID_POSITION) if no row is checked.
            ListView lv = dialog.getListView();
            listener.onChoice(lv.getCheckedItemPosition());
            dialog.dismiss();
        }
    }


}
