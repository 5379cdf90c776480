package connection;

import analytics.AnalyticsConnector;

import api.ApiResult;

public class Constants {

    public static final AnalyticsConnector defaultSizer = new AnalyticsConnector(2);

    /**
     * Converts an ApiResult subtype into a value of type T.
     */
    public interface Transformer<R extends ApiResult, T> {
        T transform(R r);
    }
}
