// Stand-in for Crashlytics' minified handler that installs the analytics logger once it exists.
package listeners;

import crashlytics.AnalyticsEventLogger;
import crashlytics.DeferredAnalyticsLogger;

import deferred.Deferred;
import deferred.Provider;

public final class LoggerAvailableListener implements Deferred.Handler<AnalyticsEventLogger> {
    private final DeferredAnalyticsLogger logger;

    public LoggerAvailableListener(DeferredAnalyticsLogger logger) {
        this.logger = logger;
    }

    public void handle(Provider<AnalyticsEventLogger> provider) {
        logger.delegate.set(provider.get());
    }
}
