package connection;

import analytics.AnalyticsConnector;

import com.google.android.gms.common.api.Result;

public class Constants {

    public static final AnalyticsConnector defaultSizer = new AnalyticsConnector(2);

    /**
     * Converts a Result subtype into a value of type T.
     */
    public interface Transformer<R extends Result, T> {
        T transform(R r);
    }
}
