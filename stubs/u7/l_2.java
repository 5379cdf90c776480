// Stand-in for App Center's AppCenter (minified u7.l_2): starts the given services.
package u7;

import android.app.Application;
import android.util.Log;

public class l_2 {
    private static l_2 instance;

    /** getInstance */
    public static synchronized l_2 c() {
        if (instance == null) {
            instance = new l_2();
        }
        return instance;
    }

    /** configureAndStartServices: each service class is started through its static getInstance(). */
    public synchronized void a(Application application, String appSecret, boolean startFromApp, Class[] services) {
        for (Class<?> service : services) {
            try {
                ((d_2) service.getMethod("getInstance").invoke(null)).start();
                Log.i("AppCenter", service.getSimpleName() + " service started for " + application.getPackageName());
            } catch (ReflectiveOperationException e) {
                m8.a_2.a("AppCenter", "Failed to get service instance '" + service.getName() + "', skipping it.");
            }
        }
    }
}
