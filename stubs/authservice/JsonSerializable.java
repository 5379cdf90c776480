// Stand-in for firebase-auth's JSON request interface (HealthCategoryHolder's merged MFA request part).
package authservice;

import org.json.JSONException;

public interface JsonSerializable {
    String toJson() throws JSONException;
}
