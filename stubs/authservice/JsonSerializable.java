// Stand-in for firebase-auth's JSON request interface (HealthCategoryHolder implements it for an MFA request).
package authservice;

import org.json.JSONException;

public interface JsonSerializable {
    String toJson() throws JSONException;
}
