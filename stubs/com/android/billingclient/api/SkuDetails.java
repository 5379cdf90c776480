// Stand-in for Play Billing's SkuDetails: a product's store listing as JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    /** parsed JSON */
    public final JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        b = new JSONObject(jsonSkuDetails);
    }

    /** getSku */
    public String a() {
        return b.optString("productId");
    }
}
