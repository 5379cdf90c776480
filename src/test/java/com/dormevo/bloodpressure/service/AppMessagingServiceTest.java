/*
 * Checks the message service's handling of a "sync" push. It starts the service with a Firebase
 * messaging intent and counts sync requests for the signed-in account. A request is expected only
 * when the user holds a purchase and the push names another device id than this install's (5).
 */
package com.dormevo.bloodpressure.service;

import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.dormevo.bloodpressure.FinanceApp;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AppMessagingServiceTest {

    private final Account account = new Account("push@sync.example", "com.dormevo.bloodpressure.provider.account");

    /**
     * FinanceApp.purchases is static, so emptying it after the test keeps the subscription from
     * reaching later tests.
     */
    @After
    public void unpaid() {
        FinanceApp.purchases = new HashMap<>();
    }

    @Test
    public void syncPushFromAnotherDeviceSyncsSubscribersOnly() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("prefLoginEmail", account.name).putLong("prefDeviceId", 5).commit();
        push("7");
        assertEquals(0, requests());
        FinanceApp.purchases.put("com.dormevo.bloodpressure.standard.monthly", "order");
        // With a purchase in place, a push carrying this device's own id 5 still requests no sync.
        push("5");
        assertEquals(0, requests());
        push("7");
        assertEquals(1, requests());
    }

    private void push(String deviceId) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION).putExtra("action", "sync").putExtra("deviceId", deviceId);
        Robolectric.buildService(AppMessagingService.class, intent).create().startCommand(0, 1);
    }

    private int requests() {
        // Robolectric counts requestSync calls per account and authority; the value accumulates,
        // so 1 means exactly one request across all three pushes.
        return ShadowContentResolver.getStatus(account, "com.dormevo.bloodpressure.provider", true).syncRequests;
    }
}
