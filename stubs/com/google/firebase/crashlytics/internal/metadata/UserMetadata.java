// Stand-in for Crashlytics' UserMetadata: the user id and its background writer.
package com.google.firebase.crashlytics.internal.metadata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class UserMetadata {
    /** user id; marked while not yet written */
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    public final CrashlyticsBackgroundWorker backgroundWorker = new CrashlyticsBackgroundWorker();
    final SharedPreferences store;

    public UserMetadata(Context context) {
        store = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
    }

    /** Runs tasks one after another off the main thread. */
    public static class CrashlyticsBackgroundWorker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "Crashlytics Exception Handler");
            thread.setDaemon(true);
            return thread;
        });

        public void submit(Runnable task) {
            executor.execute(task);
        }
    }
}
