package app.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Fragment base that keeps its host and context once attached.
 */
public abstract class AppFragment extends Fragment {

    public AppCompatActivity activity;
    public AppCompatActivity hostActivity;
    /**
     * The host again, for the callers that need a Context or an Activity.
     */
    public AppCompatActivity context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = hostActivity = activity = (AppCompatActivity) getActivity();
    }
}
