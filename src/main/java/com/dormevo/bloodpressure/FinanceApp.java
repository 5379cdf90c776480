/*
 * Application subclass that holds static state shared by all activities: the selected navigation
 * id, and a map from product id to order id for auto-renewing purchases. loadPurchases replaces
 * that map, and the two subscription checks look up the yearly product, then the monthly one.
 * onCreate sets up the database, the billing singleton and the night mode before any activity
 * runs.
 */
package com.dormevo.bloodpressure;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import billing.BillingListener;
import billing.BillingManager;
import app.util.DecimalMath;

import com.dormevo.product.ProductApp;
import com.dormevo.sync.bean.GooglePurchase;

import database.DatabaseManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinanceApp extends ProductApp {

    public static int selectedNavId = R.id.navHome;
    public static Map<String, String> purchases = new HashMap<>();

    public static String getActiveSubscriptionId() {
        // Yearly wins when both are present. get returns null both for a missing product and for a
        // stored null order id, so either counts as not subscribed.
        String productId = purchases.get("com.dormevo.bloodpressure.standard.yearly");
        if (productId != null) {
            return "com.dormevo.bloodpressure.standard.yearly";
        }
        productId = purchases.get("com.dormevo.bloodpressure.standard.monthly");
        if (productId != null) {
            return "com.dormevo.bloodpressure.standard.monthly";
        }
        return null;
    }

    public static boolean hasActiveSubscription() {
        String productId = purchases.get("com.dormevo.bloodpressure.standard.yearly");
        if (productId == null) {
            productId = purchases.get("com.dormevo.bloodpressure.standard.monthly");
        }
        return productId != null;
    }

    public static void loadPurchases(List<GooglePurchase> purchaseList) {
        // A new map replaces the old one, so a product absent from the list is dropped; a repeated
        // product keeps the last order id.
        purchases = new HashMap<>(purchaseList.size());
        for (GooglePurchase purchase : purchaseList) {
            if (purchase.isAutoRenewing()) {
                purchases.put(purchase.getProductId(), purchase.getOrderId());
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseManager.initialize(this);

        DecimalMath.scale = 1;
        BillingManager.listener = new BillingListener(this);
        // Locking on the class keeps concurrent callers from creating two BillingManager
        // instances.
        synchronized (BillingManager.class) {
            if (BillingManager.instance == null) {
                BillingManager.instance = new BillingManager(this);
            }
        }

        getResources();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Set the default night mode for the application
        int defaultNightMode = sp.getInt("prefTheme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Only values up to 2 pass unchanged. For example, a stored 3 becomes
        // MODE_NIGHT_FOLLOW_SYSTEM, while 1 and 2 are kept.
        if (defaultNightMode > 2) {
            defaultNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
        AppCompatDelegate.setDefaultNightMode(defaultNightMode);
    }

    @Override
    public String getChannelName() {
        return "YOUR_APP_ID";
    }

}
