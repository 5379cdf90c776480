// Stand-in for App Center's HandlerUtils (minified): runs a task on the main thread.
package runner;

import android.os.Handler;
import android.os.Looper;

public final class TaskRunner {
    public static void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
