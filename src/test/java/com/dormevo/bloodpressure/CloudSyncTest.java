/*
 * Tests the manual cloud sync started from the record list's drawer header. Without a purchase,
 * the tap shows the subscribe toast and no sync is requested beyond the one made at login. With a
 * yearly purchase in FinanceApp.purchases and the HTTP session dropped, the tap requests a sync.
 * The test then runs that sync and checks its type, its server status, the header label, the
 * completion toast and the stored sync time. FinanceApp.purchases is static, so the @After method
 * replaces it to keep the purchase out of later tests.
 */
package com.dormevo.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.accounts.Account;
import android.app.Application;
import android.os.Bundle;

import app.util.HttpClient;
import login.LoginPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import testsupport.Install;
import testsupport.Readings;
import testsupport.TestServer;

/** The drawer header's manual cloud sync. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void unpaid() {
        FinanceApp.purchases = new HashMap<>();
    }

    @Test
    public void unpaidUserIsAskedToSubscribe() throws Exception {
        TestServer.start();
        Account account = Install.login("unpaid@sync.example", "device-u");
        RecordListActivity home = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        home.cloudSyncLayout.performClick();
        // msgBilIn is the toast shown to a user without a subscription.
        assertEquals(app.getString(R.string.msgBilIn), ShadowToast.getTextOfLatestToast());
        // only the sync requested at login
        assertEquals(1, ShadowContentResolver.getStatus(account, Install.AUTHORITY).syncRequests);
    }

    @Test
    public void subscriberSyncLogsInAgainOnceAndUpdatesTheHeader() throws Exception {
        TestServer.start();
        Account account = Install.login("paid@sync.example", "device-p");
        FinanceApp.purchases.put("com.dormevo.bloodpressure.standard.yearly", "order");
        Readings.add(app, Readings.daysAgo(0), "08:00", 140, 90, 70, 0);
        // a new process: no session cookie, so the server first answers "10"
        HttpClient.instance = null;
        RecordListActivity home = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        home.cloudSyncLayout.performClick();
        // Reads the extras of the sync request the header tap made.
        Bundle extras = ShadowContentResolver.getStatus(account, Install.AUTHORITY).syncExtras;
        // The header's manual sync asks for sync type 3.
        assertEquals(3, extras.getInt("syncType"));
        // The sync is run here with the same Bundle, and the test reads syncServerStatus back from
        // that Bundle afterwards.
        Install.sync(account, extras);
        // After the login is repeated once, the server status ends as "1".
        assertEquals("1", extras.getString("syncServerStatus"));
        assertEquals(app.getString(R.string.lbSynchronized), home.cloudSyncView.getText().toString());
        assertEquals(app.getString(R.string.mgs_sync_complete), ShadowToast.getTextOfLatestToast());
        assertNotEquals(0, new LoginPreferences(app).getSyncTime());
    }
}
