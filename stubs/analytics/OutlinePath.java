// Stand-in for a shape-path type that AnalyticsConnector takes as a parameter.
package analytics;

public class OutlinePath {
}
