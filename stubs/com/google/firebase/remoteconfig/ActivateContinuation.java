// Stand-in for FirebaseRemoteConfig's "activate" continuation (kind 0 is the only one used).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class ActivateContinuation implements SuccessContinuation<Void, Boolean> {
    private final FirebaseRemoteConfig config;

    public ActivateContinuation(FirebaseRemoteConfig config, int kind) {
        this.config = config;
    }

    /** Activates the fetched configs when they are newer than the active ones; true if it did. */
    @Override
    public Task<Boolean> then(Void unused) {
        ConfigContainer fetched = config.fetchedConfigsCache.get().getResult();
        ConfigContainer activated = config.activatedConfigsCache.get().getResult();
        if (fetched == null || (activated != null && !fetched.fetchTime.after(activated.fetchTime))) {
            return Tasks.forResult(false);
        }
        return config.activatedConfigsCache.put(fetched).continueWith(Task::isSuccessful);
    }
}
