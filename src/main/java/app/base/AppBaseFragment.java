package app.base;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment base that keeps its context once attached.
 */
public abstract class AppBaseFragment extends DialogFragment {

    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
