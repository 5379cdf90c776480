// Stand-in for Firebase's minified component marker interface (analytics/AnalyticsConnector).
package common;

public interface Component {
}
