/*
 * Edits a note in a dialog whose text field is prefilled from note; onPositive hands the typed
 * text to the listener as a String and then closes the dialog.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dormevo.bloodpressure.R;
import app.resources.StringResources;

public class NoteDialog extends ActionDialog {

    public final EditText noteInput;

    public NoteDialog(Context context, String note) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.notes_dialog, null, false);
        noteInput = view.findViewById(R.id.etNote);
        noteInput.setText(note);
        dialog = builder.setView(view)
                .setPositiveButton(StringResources.btnConfirm, null)
                .setNegativeButton(StringResources.btnCancel, null)
                .create();
        dialog.setTitle(StringResources.lbNote);
    }

    @Override
    public void onPositive() {
        String text = noteInput.getText().toString();
        // Without a listener the typed text is dropped and the dialog stays open.
        if (listener != null) {
            listener.onResult(text);
            dialog.dismiss();
        }
    }

}
