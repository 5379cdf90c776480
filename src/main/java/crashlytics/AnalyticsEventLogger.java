/*
 * Logger contract: event logging, breadcrumb subscribers, per-name loggability and an enabled
 * flag.
 */
package crashlytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
  void logEvent(String event, String param, long time, Bundle bundle);

  Subscriber getSubscriber(String breadcrumbName);

  boolean isLoggable(String name);

  boolean isEnabled();
}
