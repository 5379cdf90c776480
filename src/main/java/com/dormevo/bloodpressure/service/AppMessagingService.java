/*
 * Reacts to Firebase data messages whose "action" is "sync". It requests a manual sync of the
 * provider only when the user has an active subscription and the message's device id differs from
 * this device's stored, nonzero "prefDeviceId".
 */
package com.dormevo.bloodpressure.service;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dormevo.bloodpressure.FinanceApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.bloodpressure.remote.SyncAccountHelper;

public class AppMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Check if message contains a data payload.
        String action = "";
        // A message without data keeps action empty, so the check below skips everything.
        long deviceId = 0;
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> map = remoteMessage.getData();
            action = map.get("action");
            // Long.parseLong throws NumberFormatException when "deviceId" is missing or not
            // numeric, so a data message must carry it.
            deviceId = Long.parseLong(map.get("deviceId"));
        }

        if(!TextUtils.isEmpty(action)) {
            if (action.equals("sync") && FinanceApp.hasActiveSubscription()) {
                Resources res = getResources();
                // A stored id of 0 means this device has no id yet, and no sync is requested. With
                // a stored id of 42, a message from device 7 syncs and one from device 42 does
                // not.
                SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
                // only sync if a different device sent the request
                if(mPrefs.getLong("prefDeviceId", 0) != 0 && deviceId !=  mPrefs.getLong("prefDeviceId", 0)) {
                    //trigger sync manually
                    Account account = SyncAccountHelper.createSyncAccount(this, mPrefs.getString("prefLoginEmail", ""));
                    Bundle settingsBundle = new Bundle();
                    // A manual request makes the sync framework run it even when automatic sync is
                    // turned off.
                    settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
                    ContentResolver.requestSync(account, "com.dormevo.bloodpressure.provider", settingsBundle);
                }
            }
        }

    }

}
