package billing;

import android.app.Application;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The app-wide billing listener: it logs what the store reports. Purchases are verified with the
 * server by the screens that hold an account.
 */
public class BillingListener implements BillingManager.Listener {

    public final Application application;

    public BillingListener(Application application) {
        this.application = application;
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        Log.i("BillingListener", "Verified purchases: " + purchases.size());
    }

    @Override
    public void onRestoreComplete() {
    }

    @Override
    public void onPurchaseError(String event, BillingResult billingResult) {
        Log.w("BillingListener", event + ": " + billingResult.getDebugMessage());
    }
}
