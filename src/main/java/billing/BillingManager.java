/*
 * Connects to the Play Billing service, reads the user's subscriptions and passes on only
 * purchases whose signatures check out. Every store request is a Runnable given to
 * executeServiceRequest. That method runs it at once when connected, or after a successful
 * connection setup. Results from the restore query started by the constructor and from purchase
 * flows both end in handlePurchases. Results go to callback when it is set, otherwise to
 * purchaseListener, and never to both.
 */
package billing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * Wraps the Play Billing client: connects, queries and launches purchases, and hands on only the
 * purchases whose signature matches the app's public key.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Per-screen receiver. When set, it takes every result ahead of purchaseListener.
     */
    public interface BillingCallback {
        void onBillingResult(String sku, BillingResult result);

        void onPurchasesUpdated(List<Purchase> purchases);

        void onSetupFinished();
    }

    public interface Listener {
        void onPurchasesUpdated(List<Purchase> purchases);

        void onRestoreComplete();

        void onPurchaseError(String event, BillingResult billingResult);
    }

    public static BillingManager instance;
    /**
     * App-wide default, read only by the Application constructor. It must be assigned before that
     * constructor runs, because a later assignment does not reach an existing manager.
     */
    public static Listener listener;

    public final Activity activity;
    public final BillingClient billingClient;
    public final String base64Key;
    public BillingCallback callback;
    public Listener purchaseListener;
    /**
     * Response code of the last connection setup; it stays -1 until the first setup reports back.
     */
    public int billingClientResponseCode = -1;
    /**
     * Set on a successful setup and cleared on disconnect or destroy, so the next request starts a
     * new connection.
     */
    public boolean serviceConnected;

    public BillingManager(Application application) {
        // Uses the Application as the client's context, with no activity and no key.
        this(application, null, listener, null);
    }

    public BillingManager(Activity activity, BillingCallback callback, String base64Key) {
        this(activity, activity, null, base64Key);
        // Assigned only after the delegated constructor has already queued the restore query.
        this.callback = callback;
    }

    public BillingManager(Activity activity, Listener purchaseListener, String base64Key) {
        this(activity, activity, purchaseListener, base64Key);
    }

    private BillingManager(Context context, Activity activity, Listener purchaseListener, String base64Key) {
        this.activity = activity;
        this.purchaseListener = purchaseListener;
        this.base64Key = base64Key;
        // The manager is the client's purchase listener, so every flow launched on this client
        // reports back through onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        // Once connected, the owned purchases are queried, as a restore.
        executeServiceRequest(new PurchasesQuery(this));
    }

    /**
     * When not connected, the request runs only if setup returns OK. On any other code the request
     * is dropped without being called, and only billingClientResponseCode records why.
     */
    public void executeServiceRequest(final Runnable request) {
        if (serviceConnected) {
            request.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                billingClientResponseCode = result.getResponseCode();
                if (billingClientResponseCode == BillingClient.BillingResponseCode.OK) {
                    serviceConnected = true;
                    if (callback != null) {
                        // onSetupFinished is called before the queued request runs.
                        callback.onSetupFinished();
                    }
                    request.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                serviceConnected = false;
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // An OK result goes through signature checking. Any other code, such as a user cancel, is
        // reported as an error: to the callback with a null sku, or else to purchaseListener.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            handlePurchases(purchases);
        } else if (callback != null) {
            callback.onBillingResult(null, result);
        } else if (purchaseListener != null) {
            purchaseListener.onPurchaseError("purchase", result);
        }
    }

    /** Hands on the purchases whose signature checks out; the others are dropped. */
    public void handlePurchases(List<Purchase> purchases) {
        List<Purchase> verified = new ArrayList<>();
        // A null list still delivers an empty verified list.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                try {
                    // Example: of three purchases, one with a bad signature and one whose key
                    // check throws, only the third ends up in verified.
                    if (AppUtils.verifySignature(base64Key, purchase.getOriginalJson(), purchase.getSignature())) {
                        verified.add(purchase);
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // A key that does not decode verifies nothing.
                    Log.w("BillingManager", "Purchase signature not verified: " + e.getMessage());
                }
            }
        }
        if (callback != null) {
            callback.onPurchasesUpdated(verified);
        } else if (purchaseListener != null) {
            purchaseListener.onPurchasesUpdated(verified);
            // onRestoreComplete follows every delivery, including one from a new purchase, not
            // only the restore.
            purchaseListener.onRestoreComplete();
        }
    }

    public void destroy() {
        // endConnection is called only on a ready client; the flag is cleared either way.
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
        serviceConnected = false;
    }
}
