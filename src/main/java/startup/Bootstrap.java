package startup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * First start-up step of ProductApp: brings up the default Firebase app (FirebaseApp) of this process,
 * which the crash reporter (FirebaseCrashlytics) and remote config use.
 */
public final class Bootstrap {

    public static void init(Context context) {
        FirebaseApp.getInstance();
    }
}
