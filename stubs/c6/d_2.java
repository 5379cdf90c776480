// Stand-in for Firebase's FirebaseApp (minified c6.d_2): the default app of this process and its components.
package c6;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    private static d_2 instance;

    public final Context a;
    public final Components d = new Components();

    private d_2(Context context) {
        a = context;
    }

    /** getInstance: the default app of the running Application (made at start, as FirebaseInitProvider does). */
    public static synchronized d_2 c() {
        Context app = ActivityThread.currentApplication();
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        if (instance == null || instance.a != app) {
            instance = new d_2(app);
        }
        return instance;
    }

    /** checkNotDeleted: this stand-in has no delete(), so the app is always live. */
    public void a() {
    }

    /** The component runtime: one instance of each component per app. */
    public final class Components {
        private final Map<Class<?>, Object> instances = new HashMap<>();

        public synchronized <T> T a(Class<T> type) {
            Object component = instances.get(type);
            if (component == null) {
                if (type == r7.f_2.class) {
                    component = new r7.f_2(d_2.this);
                } else if (type == m6.f_2.class) {
                    component = new m6.f_2(d_2.this);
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
