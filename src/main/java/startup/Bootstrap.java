package startup;

import android.content.Context;

/**
 * First start-up step of ProductApp: brings up the default Firebase app (c6.d_2) of this process,
 * which the crash reporter (m6.f_2) and remote config use.
 */
public final class Bootstrap {

    public static void init(Context context) {
        c6.d_2.c();
    }
}
