/*
 * Builds a details request for the given skus of one type and sends it asynchronously. The answer
 * goes straight to listener, not through the manager. PurchaseFlowRequest uses it with a
 * one-element list.
 */
package billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Asks the store for the details (prices) of the given products.
 */
public class SkuDetailsQuery implements Runnable {

    public final BillingManager billingManager;
    public final List<String> skuList;
    public final String skuType;
    public final SkuDetailsResponseListener listener;

    public SkuDetailsQuery(BillingManager billingManager, List<String> skuList, String skuType,
                           SkuDetailsResponseListener listener) {
        this.billingManager = billingManager;
        this.skuList = skuList;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public void run() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build();
        // This only queues the request; run returns before the listener is called.
        billingManager.billingClient.querySkuDetailsAsync(params, listener);
    }
}
