// Stand-in for App Center's Crashes service: tracked errors are kept in a list and logged.
package com.microsoft.appcenter.crashes;

import android.util.Log;
import android.util.Pair;

import com.microsoft.appcenter.AbstractAppCenterService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Crashes extends AbstractAppCenterService {
    private static Crashes instance;
    /** each tracked error with its properties */
    public static final List<Pair<Throwable, Map<String, String>>> trackedErrors = Collections.synchronizedList(new ArrayList<>());

    public static synchronized Crashes getInstance() {
        if (instance == null) {
            instance = new Crashes();
        }
        return instance;
    }

    /**
     * Properties are kept as given and attachments are ignored, while App Center limits the
     * properties and sends the error to its backend.
     */
    public static void trackError(Throwable throwable, Map<String, String> properties, Iterable<?> attachments) {
        Map<String, String> copy = properties == null ? new HashMap<>() : new HashMap<>(properties);
        trackedErrors.add(new Pair<>(throwable, copy));
        Log.e("AppCenterCrashes", "Tracked error, properties " + copy, throwable);
    }
}
