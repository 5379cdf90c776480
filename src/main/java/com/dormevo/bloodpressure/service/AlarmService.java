/*
 * A service that cannot be bound, since onBind returns null; on each start it reads an integer
 * "alarmState" extra when the intent and its extras are both present.
 */
package com.dormevo.bloodpressure.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class AlarmService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                int alarmState = bundle.getInt("alarmState");
            }
        }
    }
}
