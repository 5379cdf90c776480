package startup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * First start-up step of ProductApp: brings up the default Firebase app (FirebaseApp) of this process,
 * which the crash reporter (m6.f_2) and remote config use.
 */
public final class Bootstrap {

    public static void init(Context context) {
        FirebaseApp.getInstance();
    }
}
