/*
 * Synchronously reads the user's owned subscriptions and passes them to
 * BillingManager.handlePurchases for signature checks. The manager's constructor queues it as the
 * restore.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

/**
 * Queries the subscriptions the user owns and hands them to the billing manager.
 */
public class PurchasesQuery implements Runnable {

    public final BillingManager billingManager;

    public PurchasesQuery(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void run() {
        Purchase.PurchasesResult result = billingManager.billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        // A non-OK result is dropped, and neither the listener nor the callback is told.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingManager.handlePurchases(result.getPurchasesList());
        }
    }
}
