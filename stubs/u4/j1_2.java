// Stand-in for the Analytics measurement client (minified u4.j1_2): logs events and keeps them in memory.
package u4;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class j1_2 {
    public final ExecutorService a = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "measurement");
        thread.setDaemon(true);
        return thread;
    });
    /** events logged while measurement was enabled: name and parameters */
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());
    volatile boolean enabled = true;

    /** logEvent(origin, name, params, ...), run on the measurement executor */
    public void b(String origin, String name, Bundle params, boolean logAsApp, boolean ignoreEnabled, Long timestamp) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        a.execute(() -> {
            if (enabled) {
                events.add(new Pair<>(name, copy));
                Log.i("FA", "Logging event: origin=" + (origin == null ? "app" : origin) + ",name=" + name + ",params=" + copy);
            }
        });
    }
}
