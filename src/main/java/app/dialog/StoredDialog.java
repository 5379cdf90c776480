/*
 * Gives dialogs built on ActionDialog a PreferenceReader over the same context in store. It is set
 * during construction, before any subclass constructor body runs.
 */
package app.dialog;

import android.content.Context;

import app.chart.PreferenceReader;
import app.util.PeriodUtils;
import dialog.ActionDialog;

public abstract class StoredDialog extends ActionDialog {
    public PreferenceReader store;

    public StoredDialog(Context context) {
        super(context);
        store = new PreferenceReader(context);
        PeriodUtils.getShortDateFormat(resources, store.getDateFormat());
    }
}
