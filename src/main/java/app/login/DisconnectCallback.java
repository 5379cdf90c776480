/*
 * Shows a short "disconnect success" snackbar on the login screen when the task completes;
 * task.isSuccessful is never checked, so it appears even when the task failed.
 */
package app.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dormevo.bloodpressure.LoginActivity;
import com.dormevo.bloodpressure.R;
import com.google.android.material.snackbar.Snackbar;

public class DisconnectCallback implements OnCompleteListener<Void> {
    public final LoginActivity activity;

    public DisconnectCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Snackbar.make(activity.findViewById(R.id.main_layout),
                "disconnect success", Snackbar.LENGTH_SHORT
        ).show();
    }
}
