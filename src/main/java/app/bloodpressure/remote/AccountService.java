/*
 * Sends account and purchase data to the server as JSON and turns each reply into a result map.
 * Both methods wrap their argument in a one-key map, serialize it with Gson and post it through
 * the inherited httpClient. They then check the raw reply for a marker field. If the field is
 * there, the parsed object goes under "serviceData" and "serviceStatus" is "1"; otherwise the raw
 * reply becomes the status. On an IOException the error is reported and an empty map is returned,
 * so callers must cope with a missing "serviceStatus".
 */
package app.bloodpressure.remote;

import base.BaseService;

import com.dormevo.sync.bean.Account;
import com.dormevo.sync.bean.GooglePurchase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;

import app.util.ErrorReporter;
import app.util.HttpClient;

/**
 * Service calls for account login and purchase verification.
 */
public class AccountService extends BaseService {

    public AccountService() {
        super(2);
    }

    public Map<String, Object> login(Account account) {
        HashMap<String, Object> map = new HashMap<>();
        try {

            Gson gson = new Gson();
            Map<String, Object> params = new HashMap<>();
            params.put("account", account);
            String json = gson.toJson(params);

            String res = this.httpClient
                    .post(HttpClient.SERVER_URL + "accountService/login.action", json);

            // A reply containing userName is parsed as an Account; any other text, such as an
            // error code, is handed back verbatim as the status.
            if (AppUtils.containsJsonValue(res, "userName")) {
                map.put("serviceData", gson.fromJson(res, Account.class));
                map.put("serviceStatus", "1");
            } else {
                map.put("serviceStatus", res);
            }
        } catch (IOException e) {
            ErrorReporter.reportException(e);
        }
        return map;
    }


    public Map<String, Object> verifyPurchase(List<GooglePurchase> mPurchaseList) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            Gson gson = new Gson();
            Map<String, Object> params = new HashMap<>();
            params.put("purchasesList", mPurchaseList);
            String json = gson.toJson(params);

            String res = ((HttpClient) this.httpClient)
                    .post(HttpClient.SERVER_URL + "accountService/purchase.action", json);

            if (AppUtils.containsJsonValue(res, "packageName")) {
                // The TypeToken keeps the List<GooglePurchase> element type that erasure would
                // drop, so Gson builds GooglePurchase objects rather than generic maps.
                Type type = new TypeToken<List<GooglePurchase>>() {
                }.getType();
                map.put("serviceData", (List<GooglePurchase>) gson.fromJson(res, type));
                map.put("serviceStatus", "1");
            } else {
                map.put("serviceStatus", res);
            }
        } catch (IOException e) {
            ErrorReporter.reportException(e);
        }
        return map;
    }
}
