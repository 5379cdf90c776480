/*
 * Dialog fragment base with a Callback field and a PreferenceReader built from the attached
 * context.
 */
package app.report;

import android.os.Bundle;

import app.base.AppBaseFragment;
import app.chart.PreferenceReader;

public abstract class BaseDialogFragment extends AppBaseFragment {

    /**
     * Never assigned in this class, so it stays null unless set from outside.
     */
    public Callback callback;
    public PreferenceReader preferenceReader;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // preferenceReader stays null until onActivityCreated has run.
        preferenceReader = new PreferenceReader(context);
    }

    /**
     * Declares no methods.
     */
    public interface Callback {

    }
}
