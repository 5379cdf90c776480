/*
 * Stands in for an AnalyticsEventLogger that a Firebase Deferred supplies later. Each logEvent
 * wraps its arguments in a PendingEvent and registers it with the provider. The query methods read
 * the delegate reference and fall back to a no-op subscriber or false while it is null.
 */
package crashlytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredAnalyticsLogger implements AnalyticsEventLogger {

  public final Deferred<AnalyticsEventLogger> provider;
  /**
   * Starts null, so queries return defaults until a logger is stored here.
   */
  public final AtomicReference<AnalyticsEventLogger> delegate = new AtomicReference<>(null);
  public static final Subscriber NOOP_SUBSCRIBER = new NoOpSubscriber();

  public DeferredAnalyticsLogger(Deferred<AnalyticsEventLogger> provider) {
    this.provider = provider;
    LoggerAvailableListener listener = new LoggerAvailableListener(this);
    provider.whenAvailable(listener);
  }

  @Override
  public void logEvent(String name, String origin, long timeStamp, Bundle params) {
    Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
    PendingEvent event = new PendingEvent(name, origin, timeStamp, params);
    provider.whenAvailable(event);
  }

  @Override
  public Subscriber getSubscriber(String breadcrumbName) {
    // Read once into a local so the null check and the call use the same logger.
    AnalyticsEventLogger original = delegate.get();
    return original == null
        ? NOOP_SUBSCRIBER
        : original.getSubscriber(breadcrumbName);
  }

  @Override
  public boolean isLoggable(String name) {
    AnalyticsEventLogger original = delegate.get();
    return original != null && original.isLoggable(name);
  }

  @Override
  public boolean isEnabled() {
    AnalyticsEventLogger original = delegate.get();
    return original != null && original.isEnabled();
  }

  /**
   * A {@link Subscriber} implementation that doesn't do anything.
   */
  public static final class NoOpSubscriber implements Subscriber {

  }
}
