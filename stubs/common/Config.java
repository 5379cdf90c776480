// Stand-in for Firebase's minified component configuration (analytics/AnalyticsConnector).
package common;

public class Config {
}
