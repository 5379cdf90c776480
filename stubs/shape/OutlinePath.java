// Stand-in for a minified shape-path class that R8 merged into analytics/AnalyticsConnector.
package shape;

public class OutlinePath {
}
