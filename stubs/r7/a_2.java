// Stand-in for FirebaseRemoteConfig's "activate" continuation (minified r7.a_2; kind 0 is the only one used).
package r7;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class a_2 implements SuccessContinuation<Void, Boolean> {
    private final c_2 config;

    public a_2(c_2 config, int kind) {
        this.config = config;
    }

    /** Activates the fetched configs when they are newer than the active ones; true if it did. */
    @Override
    public Task<Boolean> then(Void unused) {
        s7.d_2 fetched = config.c.b().getResult();
        s7.d_2 activated = config.d.b().getResult();
        if (fetched == null || (activated != null && !fetched.b.after(activated.b))) {
            return Tasks.forResult(false);
        }
        return config.d.c(fetched).continueWith(Task::isSuccessful);
    }
}
