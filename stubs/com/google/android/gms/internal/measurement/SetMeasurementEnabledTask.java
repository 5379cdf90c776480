// Stand-in for the Analytics setMeasurementEnabled task.
package com.google.android.gms.internal.measurement;

public class SetMeasurementEnabledTask implements Runnable {
    private final MeasurementClient client;
    private final boolean enabled;

    public SetMeasurementEnabledTask(MeasurementClient client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // Sets only an in-memory flag, unlike Analytics, which persists it across sessions.
        client.enabled = enabled;
    }
}
