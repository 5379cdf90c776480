// Stand-in for Firebase's FirebaseApp: the default app of this process and its components.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp(Context context) {
        applicationContext = context;
    }

    /** The default app of the running Application (made at start, as FirebaseInitProvider does). */
    public static synchronized FirebaseApp getInstance() {
        Context app = ActivityThread.currentApplication();
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        if (instance == null || instance.applicationContext != app) {
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    /** This stand-in has no delete(), so the app is always live. */
    public void checkNotDeleted() {
    }

    /** The component runtime: one instance of each component per app. */
    public final class ComponentRuntime {
        private final Map<Class<?>, Object> instances = new HashMap<>();

        public synchronized <T> T get(Class<T> type) {
            Object component = instances.get(type);
            if (component == null) {
                if (type == RemoteConfigComponent.class) {
                    component = new RemoteConfigComponent(FirebaseApp.this);
                } else if (type == FirebaseCrashlytics.class) {
                    component = new FirebaseCrashlytics(FirebaseApp.this);
                } else if (type == FirebaseAuth.class) {
                    component = new FirebaseAuth();
                } else {
                    throw new IllegalArgumentException("No Firebase component " + type.getName());
                }
                instances.put(type, component);
            }
            return type.cast(component);
        }
    }
}
