// Stand-in for Firebase Auth's AutoRetrievalInfo, which R8 placed here as q_2 (not billing code).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class q_2 {
    private final String appSignatureHash;

    public q_2(String appSignatureHash, int unused) {
        this.appSignatureHash = appSignatureHash;
    }

    /** the request JSON */
    public JSONObject b() throws JSONException {
        return new JSONObject().put("appSignatureHash", appSignatureHash);
    }
}
