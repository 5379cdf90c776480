/*
 * Launches the purchase flow for one subscription sku. run asks the store for the product's
 * details, and the answer comes back to onSkuDetailsResponse, which starts the flow on the
 * manager's activity. The purchase outcome arrives later through
 * BillingManager.onPurchasesUpdated, since the manager is the client's purchase listener.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

/**
 * Starts the store's purchase flow for one subscription; oldSku is the subscription held now, if any.
 */
public class PurchaseFlowRequest implements Runnable, SkuDetailsResponseListener {

    public final BillingManager billingManager;
    public final String oldSku;
    public final String sku;

    public PurchaseFlowRequest(BillingManager billingManager, String oldSku, String sku) {
        this.billingManager = billingManager;
        this.oldSku = oldSku;
        this.sku = sku;
    }

    @Override
    public void run() {
        // The details query runs inline rather than through executeServiceRequest, so it relies on
        // the client already being connected when this runs.
        new SkuDetailsQuery(billingManager, Collections.singletonList(sku), BillingClient.SkuType.SUBS, this).run();
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        // With no details there is no flow. Only a BillingCallback hears of it, together with the
        // sku; a purchaseListener is told nothing.
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            if (billingManager.callback != null) {
                billingManager.callback.onBillingResult(sku, result);
            }
            return;
        }
        // The query asked for a single sku, so the first entry is that product.
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
        billingManager.billingClient.launchBillingFlow(billingManager.activity, params);
    }
}
