// Stand-in for datatransport's SQLiteEventStore (minified).
package storage;

import transport.Encoding;

public final class EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public interface Function {
        Object apply(Object input);
    }
}
