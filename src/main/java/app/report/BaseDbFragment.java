package app.report;

import android.os.Bundle;

import app.base.AppBaseFragment;
import app.chart.PreferenceReader;

public abstract class BaseDbFragment extends AppBaseFragment {

    public Callback callback;
    public PreferenceReader dbHelper;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // dbHelper stays null until onActivityCreated has run.
        dbHelper = new PreferenceReader(context);
    }

    /**
     * Declares no methods.
     */
    public interface Callback {

    }
}
