// Stand-in for Firebase's component configuration (AnalyticsConnector's constructor takes it).
package analytics;

public class Config {
}
