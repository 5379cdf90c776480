/*
 * Bridges a finished Firebase sign-in to the app's own server login. The Google account passed in
 * at construction supplies email, display name and server auth code. These are copied into an
 * Account, which AccountLoginTask receives through an ActivityBackgroundTask bound to the
 * activity.
 */
package app.login;

import android.os.AsyncTask;
import android.view.View;

import com.dormevo.bloodpressure.LoginActivity;
import com.dormevo.bloodpressure.R;
import com.dormevo.sync.bean.Account;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;

import progress.SyncProgressDialog;
import task.ActivityBackgroundTask;

/**
 * Receives the Firebase sign-in result: on success it logs the Google account in at the server
 * behind the loading dialog; otherwise it shows the login-failed snackbar.
 */
public class SignInCallback implements OnCompleteListener<FirebaseUser> {

    public final LoginActivity activity;
    public final GoogleSignInAccount googleAccount;

    public SignInCallback(LoginActivity activity, GoogleSignInAccount googleAccount) {
        this.activity = activity;
        this.googleAccount = googleAccount;
    }

    @Override
    public void onComplete(Task<FirebaseUser> task) {
        // Only the task's success is checked. The FirebaseUser result is never read.
        if (task.isSuccessful()) {
            Account account = new Account();
            account.setEmail(googleAccount.getEmail());
            account.setUserName(googleAccount.getDisplayName());
            account.setServerAuthCode(googleAccount.getServerAuthCode());
            // The dialog is stored in activity.loadingDialog and shown before the login task
            // starts, so it is already up while the task runs.
            activity.loadingDialog = SyncProgressDialog.show(activity, null, true, null);
            // THREAD_POOL_EXECUTOR runs the task on the shared pool instead of the default serial
            // executor. The null cast passes a null varargs array.
            new ActivityBackgroundTask(new AccountLoginTask(activity, account), activity)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) null);
        } else {
            // The snackbar is anchored to the view with id main_layout in the activity's layout.
            View rootView = activity.findViewById(R.id.main_layout);
            Snackbar.make(rootView, R.string.msg_login_fail, Snackbar.LENGTH_SHORT).show();
        }
    }
}
