// Stand-in for datatransport's SQLiteEventStore.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.Encoding;

public final class SQLiteEventStore {
    public static final Encoding PROTOBUF_ENCODING = new Encoding("proto");

    public interface Function {
        Object apply(Object input);
    }
}
