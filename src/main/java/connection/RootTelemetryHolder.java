/*
 * Lazily created process-wide holder for a RootTelemetryConfiguration. It also provides an
 * all-zero, all-false default configuration. getInstance is synchronized, so concurrent first
 * calls still create a single instance.
 */
package connection;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class RootTelemetryHolder {
    public static final RootTelemetryConfiguration defaultConfiguration = new RootTelemetryConfiguration(0, false, false, 0, 0);

    public static RootTelemetryHolder instance = null;

    public RootTelemetryConfiguration configuration = null;

    public static synchronized RootTelemetryHolder getInstance() {
        if (instance == null) {
            instance = new RootTelemetryHolder();
        }
        return instance;
    }
}
