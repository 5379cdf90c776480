// Stand-in for Crashlytics' event that is logged once the analytics logger exists.
package crashlytics;

import android.os.Bundle;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class PendingEvent implements Deferred.DeferredHandler<AnalyticsEventLogger> {
    private final String name;
    private final String origin;
    private final long timeStamp;
    private final Bundle params;

    public PendingEvent(String name, String origin, long timeStamp, Bundle params) {
        this.name = name;
        this.origin = origin;
        this.timeStamp = timeStamp;
        this.params = params;
    }

    public void handle(Provider<AnalyticsEventLogger> provider) {
        provider.get().logEvent(name, origin, timeStamp, params);
    }
}
