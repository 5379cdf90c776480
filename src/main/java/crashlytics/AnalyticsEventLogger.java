package crashlytics;

import events.EventParams;

/**
 * Logs analytics events and hands out subscribers by breadcrumb name.
 */
public interface AnalyticsEventLogger {
  void logEvent(String event, String param, long time, EventParams bundle);

  Subscriber getSubscriber(String breadcrumbName);

  boolean isLoggable(String name);

  boolean isEnabled();
}
