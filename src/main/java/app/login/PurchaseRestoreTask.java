/*
 * Sends the store purchases to the server for verification on a background thread. On status "1"
 * it loads the returned purchases into FinanceApp and saves the active subscription id in
 * loginPrefs. On status "10" it logs the account in again and, if that works, verifies once more.
 * onPostExecute posts an ActionRunnable to the UI thread only when the final status is "1".
 */
package app.login;

import app.chart.BillingSync;
import app.ui.actions.ActionRunnable;
import com.dormevo.bloodpressure.FinanceApp;
import com.dormevo.bloodpressure.PurchaseActivity;
import com.dormevo.sync.bean.GooglePurchase;
import task.BackgroundTask;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class PurchaseRestoreTask implements BackgroundTask {

    public final PurchaseActivity activity;
    /**
     * Raw purchases from the store; BillingSync converts them before they are sent.
     */
    public final List purchaseList;
    public List<GooglePurchase> purchases;
    /**
     * Holds the last status received, so after a retry it reflects the second verification.
     */
    public String status;

    public PurchaseRestoreTask(PurchaseActivity activity, List purchaseList) {
        this.activity = activity;
        this.purchaseList = purchaseList;
    }

    @Override
    public void onPostExecute() {
        if ("1".equals(status)) {
            activity.runOnUiThread(new ActionRunnable(activity));
        }
    }

    @Override
    public void doInBackground() {
        List sp = BillingSync.toGooglePurchases(purchaseList);
        HashMap<String, Object> response = (HashMap<String, Object>) activity.helper.verifyPurchase(sp);
        status = (String) response.get("serviceStatus");
        if ("1".equals(status)) {
            purchases = (List<GooglePurchase>) response.get("serviceData");
            FinanceApp.loadPurchases(purchases);
            activity.loginPrefs.setActiveSubscriptionId(FinanceApp.getActiveSubscriptionId());
        } else if ("10".equals(status)) {
            // relogin
            if (BillingSync.reloginAccount(activity.loginPrefs.getAccount())) {
                response = (HashMap<String, Object>) activity.helper.verifyPurchase(sp);
                status = (String) response.get("serviceStatus");
                if ("1".equals(status)) {
                    purchases = (List<GooglePurchase>) response.get("serviceData");
                    FinanceApp.loadPurchases(purchases);
                    activity.loginPrefs.setActiveSubscriptionId(FinanceApp.getActiveSubscriptionId());
                }
            }
        }
    }
}
