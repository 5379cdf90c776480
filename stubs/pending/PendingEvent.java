// Stand-in for Crashlytics' minified event that is logged once the analytics logger exists.
package pending;

import crashlytics.AnalyticsEventLogger;

import deferred.Deferred;
import deferred.Provider;

import events.EventParams;

public final class PendingEvent implements Deferred.Handler<AnalyticsEventLogger> {
    private final String name;
    private final String origin;
    private final long timeStamp;
    private final EventParams params;

    public PendingEvent(String name, String origin, long timeStamp, EventParams params) {
        this.name = name;
        this.origin = origin;
        this.timeStamp = timeStamp;
        this.params = params;
    }

    public void handle(Provider<AnalyticsEventLogger> provider) {
        provider.get().logEvent(name, origin, timeStamp, params);
    }
}
