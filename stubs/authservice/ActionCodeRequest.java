// Stand-in for firebase-auth's out-of-band code request.
package authservice;

import com.google.firebase.auth.ActionCodeSettings;

public class ActionCodeRequest {
    public String targetEmail, additionalData, email;
    public ActionCodeSettings actionCodeSettings;

    public ActionCodeRequest(int requestType) {
    }

    public ActionCodeRequest(ActionCodeSettings actionCodeSettings, String value, String key) {
        this.actionCodeSettings = actionCodeSettings;
    }
}
