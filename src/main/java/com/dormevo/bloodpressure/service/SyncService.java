package com.dormevo.bloodpressure.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.bloodpressure.remote.SyncAdapter;

public class SyncService extends Service {

    // Storage for an instance of the sync adapter
    public static SyncAdapter syncAdapter = null;
    // Object to use as a thread-safe lock
    public static final Object syncLock = new Object();

    /*
     * Service implementation
     */
    @Override
    public void onCreate() {
        super.onCreate();
        /*
         * Create the sync adapter as a singleton.
         */
        synchronized (syncLock) {
            // onCreate can run again whenever the service is recreated. The check keeps a single
            // adapter per process.
            if (syncAdapter == null) {
                // The application context keeps the adapter from holding this service after it is
                // destroyed.
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }
    /**
     * Return Service IBinder object to allow system to bind to Service
     * and use it through defined cross-process calls
     */
    @Override
    public IBinder onBind(Intent intent) {
        /*
         * Get the object that allows external processes
         * to call onPerformSync(). The object is created
         * in the base class code when the SyncAdapter
         * constructors call super()
         */
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
