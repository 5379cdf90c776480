// Stand-in for Firebase Auth's AutoRetrievalInfo.
package authservice;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoRetrievalInfo {
    private final String appSignatureHash;

    public AutoRetrievalInfo(String appSignatureHash, int unused) {
        this.appSignatureHash = appSignatureHash;
    }

    /** the request JSON */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("appSignatureHash", appSignatureHash);
    }
}
