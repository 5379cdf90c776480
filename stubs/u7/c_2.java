// Stand-in for App Center's setInstanceEnabled runnable (minified u7.c_2).
package u7;

import android.util.Log;

public class c_2 implements Runnable {
    private final d_2 service;
    private final boolean enabled;
    private final n8.b_2<Void> future;

    public c_2(d_2 service, boolean enabled, n8.b_2<Void> future) {
        this.service = service;
        this.enabled = enabled;
        this.future = future;
    }

    @Override
    public void run() {
        service.enabled = enabled;
        Log.i("AppCenter", service.getClass().getSimpleName() + " service has been " + (enabled ? "enabled" : "disabled"));
        future.a(null);
    }
}
