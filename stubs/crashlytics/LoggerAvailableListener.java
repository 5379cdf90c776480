// Stand-in for Crashlytics' handler that installs the analytics logger once it exists.
package crashlytics;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class LoggerAvailableListener implements Deferred.DeferredHandler<AnalyticsEventLogger> {
    private final DeferredAnalyticsLogger logger;

    public LoggerAvailableListener(DeferredAnalyticsLogger logger) {
        this.logger = logger;
    }

    public void handle(Provider<AnalyticsEventLogger> provider) {
        logger.delegate.set(provider.get());
    }
}
