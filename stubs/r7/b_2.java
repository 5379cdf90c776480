// Stand-in for the Callable of FirebaseRemoteConfig.setConfigSettingsAsync (minified r7.b_2): stores the settings.
package r7;

import java.util.concurrent.Callable;

public class b_2 implements Callable<Void> {
    private final c_2 config;
    private final d_2 settings;

    public b_2(c_2 config, d_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.h.a.edit().putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b).commit();
        return null;
    }
}
