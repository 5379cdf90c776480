/*
 * Covers the purchase screen's price buttons and support mail, and the help screens. The first
 * test reads both prices and taps the yearly button, and no subscription follows. It then seeds
 * FinanceApp.purchases with the yearly product and opens a new screen, where only that product's
 * button reads as subscribed and stops taking clicks. FinanceApp.purchases is static, so the
 * @After method resets it. The other tests check the ACTION_SEND mail's recipient and body, that
 * each help topic opens the detail screen at its anchor in the bundled help page, and that the
 * drawer's suggestion item opens a VIEW intent.
 */
package com.dormevo.bloodpressure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.util.HttpClient;
import testsupport.Apps;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    static void idle() {
        // Runs the main looper's pending work, such as the price and purchase results that the
        // screen posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void unpaid() {
        FinanceApp.purchases = new HashMap<>();
    }

    @Test
    public void showsBothPricesAndAPurchaseLeavesTheUserUnpaid() throws Exception {
        TestServer.start();
        HttpClient.instance = null; // no one signed in: no session left by earlier tests
        PurchaseActivity a = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        idle();
        // Each button shows its price with its period.
        assertEquals("US$1.99 per month", a.monthButton.getText().toString());
        assertEquals("US$14.99 per year", a.yearButton.getText().toString());
        a.yearButton.performClick();
        idle();
        // Tapping buy does not make the user a subscriber here, and the button stays usable.
        assertFalse(FinanceApp.hasActiveSubscription());
        assertTrue(a.yearButton.isClickable());

        // a subscription the store already holds disables that product's button only
        FinanceApp.purchases.put("com.dormevo.bloodpressure.standard.yearly", "order");
        // A new screen, so the purchase now held in the map is read while the screen sets up.
        a = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        idle();
        assertEquals(a.getString(R.string.purchaseSubscribed), a.yearButton.getText().toString());
        // The held product's button shows purchaseSubscribed and no longer takes clicks, while the
        // monthly one still does.
        assertFalse(a.yearButton.isClickable());
        assertTrue(a.monthButton.isClickable());
    }

    @Test
    public void supportMailCarriesTheAppInfo() {
        Apps.handle(new Intent(Intent.ACTION_SEND).setType("*/*"));
        PurchaseActivity a = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.menuSupport);
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The only recipient is the companyEmail string.
        assertArrayEquals(new String[]{a.getString(R.string.companyEmail)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The whole body becomes the failure message when one of the expected pieces is missing.
        assertTrue(body, body.contains(a.getString(R.string.appInfo)) && body.contains("2.10.1")
                && body.contains("0, 0\n") && body.contains("sys:"));
    }

    @Test
    public void helpTopicsShowTheirPartAndTheDrawerOpensTheForum() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        idle();
        int[] topics = {R.id.tvAdd, R.id.tvShare, R.id.tvAnalysis};
        // Anchors pair with topics by index.
        String[] anchors = {"#add", "#share", "#analysis"};
        for (int i = 0; i < topics.length; i++) {
            help.findViewById(topics[i]).performClick();
            Intent detail = shadowOf(help).getNextStartedActivity();
            HelpDetailActivity d = Robolectric.buildActivity(HelpDetailActivity.class, detail).setup().get();
            idle();
            WebView web = d.findViewById(R.id.webView);
            // The detail screen loads the bundled help.html asset with the topic's anchor
            // appended.
            assertEquals("file:///android_asset/help.html" + anchors[i], shadowOf(web).getLastLoadedUrl());
        }
        // Fires the navigation item as if it had been selected in the drawer.
        help.navigationView.getMenu().performIdentifierAction(R.id.navSuggestion, 0);
        Intent forum = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, forum.getAction());
        assertEquals("https://feedback.example/forums/blood-pressure", forum.getDataString());
    }
}
