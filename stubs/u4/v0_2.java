// Stand-in for the Analytics setMeasurementEnabled task (minified u4.v0_2).
package u4;

public class v0_2 implements Runnable {
    private final j1_2 client;
    private final boolean enabled;

    public v0_2(j1_2 client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.enabled = enabled;
    }
}
