// Stand-in for the Analytics measurement client: logs events and keeps them in memory.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MeasurementClient {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "measurement");
        thread.setDaemon(true);
        return thread;
    });
    /** events logged while measurement was enabled: name and parameters */
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());
    volatile boolean enabled = true;

    /** Run on the measurement executor. */
    public void logEvent(String origin, String name, Bundle params, boolean logAsApp, boolean ignoreEnabled, Long timestamp) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        executor.execute(() -> {
            if (enabled) {
                events.add(new Pair<>(name, copy));
                Log.i("FA", "Logging event: origin=" + (origin == null ? "app" : origin) + ",name=" + name + ",params=" + copy);
            }
        });
    }
}
