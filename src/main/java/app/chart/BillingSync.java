/*
 * Converts billing-library purchases into the sync layer's GooglePurchase beans, and asks the
 * account service to log an account in again. The conversion reads each purchase's fields by key,
 * joins its SKUs, maps its state to the app's own codes and derives an expiry from the product ID.
 * Relogin posts the account as JSON and reports success as a boolean.
 */
package app.chart;

import com.dormevo.sync.bean.Account;
import com.dormevo.sync.bean.GooglePurchase;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.bloodpressure.remote.AccountService;
import base.BaseService;
import app.util.ErrorReporter;
import app.util.HttpClient;
import app.util.PeriodUtils;
import app.util.AppUtils;

public class BillingSync extends PeriodUtils {

    /**
     * Produces one bean per purchase, in input order; an empty list gives an empty list.
     */
    public static List<GooglePurchase> toGooglePurchases(List<Purchase> googlePurchase) {
        List<GooglePurchase> purchases = new ArrayList<>();
        for (Purchase gp : googlePurchase) {
            String originalJson = gp.a;
            GooglePurchase p = new GooglePurchase();
            p.setOrderId(gp.c.optString("orderId"));
            p.setPackageName(gp.c.optString("packageName"));
            ArrayList<String> skus = gp.getSkus();
            StringBuilder productId = new StringBuilder();
            Iterator<String> iter = skus.iterator();
            // Joins the SKUs with ", ", so [a, b] gives "a, b" and no SKUs give an empty string.
            if (iter.hasNext()) {
                while (true) {
                    productId.append(iter.next());
                    if (!iter.hasNext()) {
                        break;
                    }
                    productId.append(", ");
                }
            }
            p.setProductId(productId.toString());
            p.setPurchaseTimestamp(gp.c.optLong("purchaseTime"));
            p.setAutoRenewing(gp.c.optBoolean("autoRenewing"));
            p.setPurchaseToken(gp.getPurchaseToken());

            //1=purchased.
            int state = 1;
            // A missing key reads as 1, and every value other than 4 is stored as 1.
            int s = gp.c.optInt("purchaseState", 1);
            if (s == 4) {
                //2=canceled
                state = 2;
            }
            p.setPurchaseState(state);
            //get expire timestamp
            long purchaseTime = p.getPurchaseTimestamp();
            String productId2 = p.getProductId();
            // Only the two exact product IDs below add days. Any other ID, including a joined
            // multi-SKU string, gets 0 days, so its expiry equals the purchase time.
            int day = 0;
            if (productId2.equals("com.dormevo.bloodpressure.standard.monthly")) {
                day = 30;
            } else if (productId2.equals("com.dormevo.bloodpressure.standard.yearly")) {
                day = 365;
            }
            // Uses calendar arithmetic in the default time zone: a monthly purchase at time T
            // expires 30 calendar days after T.
            Calendar calendarExpireTime = Calendar.getInstance();
            calendarExpireTime.setTimeInMillis(purchaseTime);
            calendarExpireTime.add(Calendar.DATE, day);
            p.setExpireTimestamp(calendarExpireTime.getTimeInMillis());
            p.setStatus("purchased");
            // The status depends only on the auto-renew flag, not on the state computed above.
            if (!p.isAutoRenewing()) {
                p.setStatus("canceled");
            }
            purchases.add(p);
        }
        return purchases;
    }

    /**
     * Returns true only when AppUtils.containsJsonValue finds userName in the response. Any other
     * response, or an IOException (which is reported), gives false.
     */
    public static boolean reloginAccount(Account account) {
        BaseService service = new AccountService();
        HashMap<String, Object> newResultMap = new HashMap<>();
        try {
            Gson gson = new Gson();
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("account", account);
            String body = gson.toJson(paramMap);
            // Posts {"account": ...} as JSON to the relogin endpoint; the service's httpClient
            // must be an HttpClient or the cast throws.
            String json = ((HttpClient) service.httpClient).post(
                    HttpClient.SERVER_URL + "accountService/relogin.action", body);
            if (AppUtils.containsJsonValue(json, "userName")) {
                newResultMap.put("serviceData", gson.fromJson(json, Account.class));
                newResultMap.put("serviceStatus", "1");
            } else {
                newResultMap.put("serviceStatus", json);
            }
        } catch (IOException e) {
            ErrorReporter.reportException(e);
        }
        return "1".equals(newResultMap.get("serviceStatus"));
    }
}
