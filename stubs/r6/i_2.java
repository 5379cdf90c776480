// Stand-in for Crashlytics' UserMetadata (minified r6.i_2): the user id and its background writer.
package r6;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class i_2 {
    /** user id; marked while not yet written */
    public final AtomicMarkableReference<String> f = new AtomicMarkableReference<>(null, false);
    public final Worker b = new Worker();
    final SharedPreferences store;

    public i_2(Context context) {
        store = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
    }

    /** CrashlyticsBackgroundWorker: runs tasks one after another off the main thread */
    public static class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "Crashlytics Exception Handler");
            thread.setDaemon(true);
            return thread;
        });

        /** submit */
        public void b(Runnable task) {
            executor.execute(task);
        }
    }
}
