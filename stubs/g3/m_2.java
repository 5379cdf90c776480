// Stand-in for the fetch continuation of ConfigFetchHandler.fetch(minimumFetchInterval) (minified g3.m_2).
package g3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class m_2 implements Continuation<s7.d_2, Task<s7.d_2>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalInSeconds;

    public m_2(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<s7.d_2> then(Task<s7.d_2> cached) {
        return handler.fetchIfCacheExpired(cached, minimumFetchIntervalInSeconds);
    }
}
