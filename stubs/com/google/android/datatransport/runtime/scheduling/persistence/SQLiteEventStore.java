// Stand-in for datatransport's SQLiteEventStore.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class SQLiteEventStore {
    public interface Function {
        Object apply(Object input);
    }
}
