// Stand-in for App Center's "SDK disabled" runnable of setInstanceEnabledAsync (minified u7.b_2).
package u7;

public class b_2 implements Runnable {
    private final d_2 service;
    private final n8.b_2<Void> future;

    public b_2(d_2 service, n8.b_2<Void> future) {
        this.service = service;
        this.future = future;
    }

    @Override
    public void run() {
        m8.a_2.a("AppCenter", "App Center SDK is disabled, " + service.getClass().getSimpleName() + " not changed.");
        future.a(null);
    }
}
