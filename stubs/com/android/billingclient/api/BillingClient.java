// Stand-in for Play Billing's BillingClient: a store that sells the products in CATALOGUE and answers unpaid.
// Setup succeeds, SKU details come from the catalogue, the user owns no purchases, and every purchase flow
// ends cancelled. Results are delivered on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1, OK = 0, USER_CANCELED = 1, SERVICE_UNAVAILABLE = 2,
                BILLING_UNAVAILABLE = 3, ITEM_UNAVAILABLE = 4, DEVELOPER_ERROR = 5, ERROR = 6,
                ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp", SUBS = "subs";
    }

    /** the store's products: id, type, price, price in micros, currency, subscription period */
    private static final String[][] CATALOGUE = {
            {"com.dormevo.bloodpressure.standard.monthly", SkuType.SUBS, "US$1.99", "1990000", "USD", "P1M"},
            {"com.dormevo.bloodpressure.standard.yearly", SkuType.SUBS, "US$14.99", "14990000", "USD", "P1Y"}};

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is not kept here, unlike Play Billing, whose client uses it to bind to the Play
     * Store's billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Marks the client ready at once without binding to any service, unlike Play Billing, which
     * connects asynchronously; onBillingServiceDisconnected is never called by this stub.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        if (!ready) {
            main.post(() -> detailsListener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        try {
            for (String[] product : CATALOGUE) {
                if (product[1].equals(params.getSkuType()) && params.getSkusList().contains(product[0])) {
                    found.add(new SkuDetails(new JSONObject().put("productId", product[0]).put("type", product[1])
                            .put("price", product[2]).put("price_amount_micros", Long.parseLong(product[3]))
                            .put("price_currency_code", product[4]).put("subscriptionPeriod", product[5]).toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    /** The user's purchases of this type: none in this store. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    /** Starts a purchase flow; it ends with USER_CANCELED and no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        // The activity is unused and no purchase screen appears, unlike Play Billing, which shows
        // its purchase dialog over that activity.
        String sku = params.getSkuDetails().a();
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED,
                "Purchase flow for " + sku + " ended without a purchase"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not connected");
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }
}
