// Stand-in for Crashlytics' CrashlyticsCore: custom keys and recorded non-fatals, logged.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.metadata.KeysMap;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CrashlyticsCore {
    public final DataCollectionArbiter dataCollectionArbiter;
    public final CrashlyticsController controller;
    private final Map<String, String> keys = new LinkedHashMap<>();
    /** non-fatal exceptions recorded */
    public final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    public CrashlyticsCore(FirebaseApp app) {
        dataCollectionArbiter = new DataCollectionArbiter(app);
        controller = new CrashlyticsController(new UserMetadata(app.applicationContext));
    }

    public void setCustomKey(String key, String value) {
        synchronized (keys) {
            keys.put(KeysMap.sanitizeString(key, 1024), KeysMap.sanitizeString(value, 1024));
        }
    }

    /**
     * This only keeps the throwable in memory and logs it with the keys, whereas real Crashlytics
     * writes a non-fatal event report to upload.
     */
    public void logException(Throwable throwable) {
        recorded.add(throwable);
        synchronized (keys) {
            Log.e("FirebaseCrashlytics", "Non-fatal (user " + controller.userMetadata.userId.getReference() + ", keys " + keys + ")", throwable);
        }
    }

    /** Holds the user metadata. */
    public static class CrashlyticsController {
        public final UserMetadata userMetadata;

        CrashlyticsController(UserMetadata userMetadata) {
            this.userMetadata = userMetadata;
        }
    }
}
