// Stand-in for Remote Config's continuation that drops a config result and yields null (after setDefaultsAsync and after a fetch).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class VoidResultContinuation implements SuccessContinuation<ConfigContainer, Void> {
    public static final VoidResultContinuation INSTANCE = new VoidResultContinuation();

    @Override
    public Task<Void> then(ConfigContainer unused) {
        return Tasks.forResult(null);
    }
}
