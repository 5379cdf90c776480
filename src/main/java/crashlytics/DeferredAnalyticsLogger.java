package crashlytics;

import android.util.Log;

import components.LazyProvider;

import deferred.DeferredProvider;

import events.EventParams;

import java.util.concurrent.atomic.AtomicReference;

import listeners.LoggerAvailableListener;

import pending.PendingEvent;

/**
 * Logger that forwards to a delegate that may not exist yet. Until delegate is set, getSubscriber
 * returns NOOP_SUBSCRIBER, and isLoggable and isEnabled return false.
 */
public final class DeferredAnalyticsLogger implements AnalyticsEventLogger {

  public final DeferredProvider<AnalyticsEventLogger> provider;
  public final AtomicReference<AnalyticsEventLogger> delegate = new AtomicReference<>(null);
  public static final Subscriber NOOP_SUBSCRIBER = new NoOpSubscriber();

  public DeferredAnalyticsLogger(DeferredProvider<AnalyticsEventLogger> provider) {
    this.provider = provider;
    LoggerAvailableListener listener = new LoggerAvailableListener(this);
    ((LazyProvider) provider).whenAvailable(listener);
  }

  @Override
  public void logEvent(String name, String origin, long timeStamp, EventParams params) {
    Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
    PendingEvent event = new PendingEvent(name, origin, timeStamp, params);
    ((LazyProvider) provider).whenAvailable(event);
  }

  @Override
  public Subscriber getSubscriber(String breadcrumbName) {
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
