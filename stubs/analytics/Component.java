// Stand-in for Firebase's component marker interface (AnalyticsConnector implements it).
package analytics;

public interface Component {
}
