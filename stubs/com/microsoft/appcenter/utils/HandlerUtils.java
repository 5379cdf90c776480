// Stand-in for App Center's HandlerUtils: runs a task on the main thread.
package com.microsoft.appcenter.utils;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {
    public static void runOnUiThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
