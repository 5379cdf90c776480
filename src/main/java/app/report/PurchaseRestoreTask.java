/*
 * Restores purchases: doInBackground sends the given purchases to AccountService for verification,
 * logging in again and retrying once when the status is "10", and on status "1" loads the returned
 * subscriptions and stores the active subscription id. onPostExecute then shows one message
 * dialog: the auto-renewing orders on success, a no-purchase message when there are none, or a
 * try-again message for any other status. serviceStatus is the only state the two methods share.
 */
package app.report;

import android.text.TextUtils;

import app.bloodpressure.remote.AccountService;
import app.chart.BillingSync;
import app.solver.StringBuilderUtil;
import task.BackgroundTask;
import com.dormevo.bloodpressure.FinanceApp;
import com.dormevo.bloodpressure.R;
import com.android.billingclient.api.Purchase;
import dialog.BaseDialog;
import dialog.MessageDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PurchaseRestoreTask implements BackgroundTask {

    /**
     * Raw list of Purchase objects; onPostExecute casts it when listing orders.
     */
    public final List purchases;

    public final SettingsFragment host;

    /**
     * The status comes from the last verification call. It stays null if doInBackground has not
     * run.
     */
    public String serviceStatus;

    public PurchaseRestoreTask(SettingsFragment host, List pl) {
        this.host = host;
        this.purchases = pl;
    }

    @Override
    public void onPostExecute() {
        String message;
        // Any status other than "1", including null, leads to the try-again message.
        if ("1".equals(serviceStatus)) {
            String orderDetail = "";
            for (Purchase p : (List<Purchase>) purchases) {
                // Only purchases whose p.c has autoRenewing true are listed; each adds three lines
                // joined by "\n" through StringBuilderUtil.concat: order id, products, time.
                if (p.c.optBoolean("autoRenewing")) {
                    orderDetail = StringBuilderUtil.concat(orderDetail, "\n").append(p.c.optString("orderId")).toString();
                    // join the purchased products with ", "
                    ArrayList<String> skuList = p.getSkus();
                    StringBuilder skus = new StringBuilder();
                    Iterator<String> iterator = skuList.iterator();
                    while (iterator.hasNext()) {
                        skus.append(iterator.next());
                        // The separator goes only between items, so ["a", "b"] becomes "a, b" with
                        // no trailing comma.
                        if (iterator.hasNext()) {
                            skus.append(", ");
                        }
                    }
                    orderDetail = StringBuilderUtil.concat(orderDetail, "\n").append(skus.toString()).toString();
                    long purchaseTime = p.c.optLong("purchaseTime");
                    // The purchase time is a long in milliseconds, which format accepts as a
                    // Number, shown in the device's default time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    orderDetail = StringBuilderUtil.concat(orderDetail, "\n").append(sdf.format(purchaseTime)).toString();
                }
            }
            // Even after a successful verification, a list with no auto-renewing purchases shows
            // the no-purchase message.
            if (TextUtils.isEmpty(orderDetail)) {
                message = host.getString(R.string.noPurchaseRestore);
            } else {
                message = host.getString(R.string.hadPurchaseRestore) + orderDetail;
            }
        } else {
            message = host.getString(R.string.msgTryAgain);
        }
        BaseDialog alert = new MessageDialog(host.activity);
        alert.dialog.setMessage(message);
        alert.dialog.show();
    }

    @Override
    public void doInBackground() {
        // Verification writes to FinanceApp and the data store; onPostExecute only reads
        // serviceStatus and the purchases list.
        List pl = BillingSync.toGooglePurchases(purchases);
        AccountService accountService = new AccountService();
        HashMap<String, Object> receiptResp = (HashMap<String, Object>) accountService.verifyPurchase(pl);

        // Set before any retry, so onPostExecute sees the latest status: from the retry when one
        // ran, otherwise from the first call.
        serviceStatus = (String) receiptResp.get("serviceStatus");
        // On success the returned serviceData goes to FinanceApp first, so the id read back from
        // it and stored in dataStore reflects the new list.
        if ("1".equals(serviceStatus)) {
            List subscriptions = (List) receiptResp.get("serviceData");
            FinanceApp.loadPurchases(subscriptions);
            host.dataStore.setActiveSubscriptionId(FinanceApp.getActiveSubscriptionId());
        } else if ("10".equals(serviceStatus)) {
            // log in again and retry the verification once
            if (BillingSync.reloginAccount(host.dataStore.getAccount())) {
                receiptResp = (HashMap<String, Object>) accountService.verifyPurchase(pl);
                serviceStatus = (String) receiptResp.get("serviceStatus");
                if ("1".equals(serviceStatus)) {
                    List subscriptions = (List) receiptResp.get("serviceData");
                    FinanceApp.loadPurchases(subscriptions);
                    host.dataStore.setActiveSubscriptionId(FinanceApp.getActiveSubscriptionId());
                }
            }
        }
    }
}
