/*
 * Converts the billing Purchase list to GooglePurchase beans, sends them to
 * AccountService.verifyPurchase and reads serviceStatus from the response map. Status "10" leads
 * to at most one relogin and one repeat of the verify. A final "1" loads serviceData into
 * FinanceApp and saves the active subscription id into loginPrefs.
 */
package app.login;

import com.android.billingclient.api.Purchase;
import com.dormevo.bloodpressure.FinanceApp;
import com.dormevo.bloodpressure.SplashActivity;
import com.dormevo.sync.bean.GooglePurchase;

import java.util.List;
import java.util.Map;

import app.bloodpressure.remote.AccountService;
import app.chart.BillingSync;
import task.BackgroundTask;

/**
 * At start-up, verifies the store's purchases with the server and loads the verified ones. It has
 * no UI step.
 */
@SuppressWarnings("unchecked")
public class SplashPurchaseTask implements BackgroundTask {

    public final SplashActivity activity;
    public final List<Purchase> purchaseList;
    public String status;

    public SplashPurchaseTask(SplashActivity activity, List<Purchase> purchaseList) {
        this.activity = activity;
        this.purchaseList = purchaseList;
    }

    @Override
    public void doInBackground() {
        List<GooglePurchase> purchases = BillingSync.toGooglePurchases(purchaseList);
        AccountService service = new AccountService();
        Map<String, Object> response = service.verifyPurchase(purchases);
        // The cast assumes serviceStatus is a String. The status stays in a field after
        // doInBackground returns.
        status = (String) response.get("serviceStatus");
        // Status "10" allows one relogin and one retry.
        if ("10".equals(status) && BillingSync.reloginAccount(activity.loginPrefs.getAccount())) {
            response = service.verifyPurchase(purchases);
            status = (String) response.get("serviceStatus");
        }
        // Any other final status, including null, leaves the loaded purchases and the stored
        // subscription id unchanged.
        if ("1".equals(status)) {
            FinanceApp.loadPurchases((List<GooglePurchase>) response.get("serviceData"));
            // Called after loadPurchases, so the id is read once the verified list is loaded.
            activity.loginPrefs.setActiveSubscriptionId(FinanceApp.getActiveSubscriptionId());
        }
    }

    /**
     * Left empty because the task does all its work in doInBackground.
     */
    @Override
    public void onPostExecute() {
    }
}
