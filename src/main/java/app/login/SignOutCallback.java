/*
 * Shows a short "SignOut success" snackbar on the login screen when the task completes; the task's
 * result is not checked.
 */
package app.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dormevo.bloodpressure.LoginActivity;
import com.dormevo.bloodpressure.R;
import com.google.android.material.snackbar.Snackbar;

public class SignOutCallback implements OnCompleteListener<Void> {
    public final LoginActivity activity;

    public SignOutCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Snackbar.make(activity.findViewById(R.id.main_layout),
                "SignOut success", Snackbar.LENGTH_SHORT
        ).show();
    }
}
