/*
 * Offers monthly and yearly subscriptions through a BillingManager. Once billing setup finishes,
 * PurchaseBillingListener asks for the details of both product ids as subscriptions, and
 * SkuDetailsHandler records their prices and posts an ActionRunnable to the UI thread. The
 * purchase buttons start a purchase flow for the chosen id. onResume re-queries purchases when the
 * manager's response code is 0, and updated purchases go to PurchaseRestoreTask on a background
 * executor. Each billing request in this class runs at once when the service is connected and
 * otherwise goes through executeServiceRequest.
 */
package com.dormevo.bloodpressure;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Arrays;
import java.util.List;

import billing.BillingManager;
import billing.PurchaseFlowRequest;
import billing.PurchasesQuery;
import billing.SkuDetailsQuery;

import app.login.PurchaseRestoreTask;
import app.bloodpressure.remote.AccountService;
import app.chart.Navigator;
import app.util.AppUtils;
import app.ui.actions.ActionRunnable;
import task.ActivityBackgroundTask;

/**
 * Purchase activity class.
 */
public class PurchaseActivity extends DrawerAppBaseActivity {

    private static final String SKU_INAPP_MONTHLY = "com.dormevo.bloodpressure.standard.monthly";
    private static final String SKU_INAPP_YEARLY = "com.dormevo.bloodpressure.standard.yearly";
    /**
     * Both ids are requested together in onSetupFinished, and SkuDetailsHandler matches the
     * results against the same constants.
     */
    public static final String[] productIds = {SKU_INAPP_MONTHLY,SKU_INAPP_YEARLY};

    public Button monthButton;
    public Button yearButton;
    public AccountService helper;
    public BillingManager billingManager;
    /**
     * Both prices start empty and stay empty until a details response with a matching entry
     * arrives.
     */
    public String monthlyPrice = "";
    public String yearlyPrice = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDrawer(savedInstanceState, R.layout.activity_purchase);
        // Set title
        setTitle(R.string.menuPurchase);

        helper = new AccountService();

        // Init View
        monthButton = findViewById(R.id.btnPurchaseMonth);
        yearButton = findViewById(R.id.btnPurchaseYear);

        monthButton.setOnClickListener(this);
        yearButton.setOnClickListener(this);

        // The listener passed here receives the setup, purchase and result callbacks; the manager
        // is released in onDestroy.
        billingManager = new BillingManager(this, new PurchaseBillingListener(),
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAl3QL1C7keK7AGIJjh8AOUrYI5P/kog4/CAf4wRN93dlXJ3VTx+/8sq+e4hOjKtuPYaZ34GO6GqoViOPdToShWFjzCregYOol3KgGQurl2YRRnawodOlk2AZReBP22L8LzLWM7U7WtO//RyHKwMiJ/LuGWETdmhDMtUdqt3j3KUVajBUTTgw5flExAqOlFZQYA1Ggp12gS/sTcWZmVXz1hYL0RBTJcG/R/1/l3GZqwkw7GYvw/Uw60mibZCZwDRF6P+BjMqgSky8L8iyz8dGYA/Uz4M6KIp3zKGcmfr49rH8fcpqle2kupNSTYzJ75BsAMdPGQB/DWdcPuVuD/PI30wIDAQAB");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.purchase, menu);
        // show the support item title in white
        MenuItem addItem = menu.findItem(R.id.menuSupport);
        SpannableString s = new SpannableString(addItem.getTitle().toString());
        // Colours the whole title, from index 0 to its length, white.
        s.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s.length(), 0);
        addItem.setTitle(s);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        if(item.getItemId() == R.id.menuSupport) {
            Navigator.sendFeedbackEmail(this, getString(R.string.app_name) +" - "+ getString(R.string.menuPurchase));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Query purchases again once the billing client is set up.
        if (billingManager != null && billingManager.billingClientResponseCode == 0)
        {
            // Runs the query now if the service is connected; otherwise the manager runs it
            // through executeServiceRequest.
            PurchasesQuery queryCallback = new PurchasesQuery(billingManager);
            if (billingManager.serviceConnected) {
                queryCallback.run();
            } else {
                billingManager.executeServiceRequest(queryCallback);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingManager != null) {
            billingManager.destroy();
        }
    }

    public class SkuDetailsHandler implements SkuDetailsResponseListener {

        @Override
        public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {

            // Each entry whose sku value matches one of the two product constants stores its
            // "price" field in the matching price field; any other sku is skipped.
            for (SkuDetails details: skuDetailsList) {
                // Process the result.
                String sku = details.a();
                switch (sku) {
                    case SKU_INAPP_MONTHLY:
                        monthlyPrice = details.b.optString("price");
                        break;
                    case SKU_INAPP_YEARLY:
                        yearlyPrice = details.b.optString("price");
                        break;
                }
            }
            // After all entries are processed, ActionRunnable is posted to the UI thread so any
            // view work happens there.
            runOnUiThread(new ActionRunnable(PurchaseActivity.this));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == monthButton||view == yearButton) {
            // Any clicked view here that is not the year button is the month button, so it maps to
            // the monthly id.
            String sku = view == yearButton ? SKU_INAPP_YEARLY : SKU_INAPP_MONTHLY;
            String accountId = FinanceApp.getActiveSubscriptionId();
            // The active subscription id from FinanceApp is passed along with the chosen product
            // id.
            PurchaseFlowRequest purchase = new PurchaseFlowRequest(billingManager, accountId, sku);
            if(billingManager.serviceConnected) {
                purchase.run();
            } else {
                billingManager.executeServiceRequest(purchase);
            }
            // Logs the click with the product id and the button's resource name.
            AppUtils.logSelectContent("purchase", sku, resources.getResourceName(view.getId()));
        } else {
            // Clicks on all other views go to the base class handler.
            super.onClick(view);
        }
    }


    public class PurchaseBillingListener implements BillingManager.BillingCallback {
        @Override
        public void onBillingResult(String sku, BillingResult result) {

        }

        @Override
        public void onPurchasesUpdated(List<Purchase> productIds1) {
            // Restoring runs on the thread pool executor rather than the serial one, so it does
            // not wait behind other AsyncTasks.
            new ActivityBackgroundTask(new PurchaseRestoreTask(PurchaseActivity.this, productIds1),PurchaseActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,(Void[]) null);
        }

        @Override
        public void onSetupFinished() {
            List skuList = Arrays.asList(productIds);
            SkuDetailsHandler listener = new SkuDetailsHandler();
            // Queries both ids with the "subs" type; the answer arrives in SkuDetailsHandler.
            SkuDetailsQuery requestCallback = new SkuDetailsQuery(billingManager, skuList, "subs", listener);
            if (billingManager.serviceConnected) {
                requestCallback.run();
            } else {
                billingManager.executeServiceRequest(requestCallback);
            }
        }
    }
}
