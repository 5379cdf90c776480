// Stand-in for firebase-auth's minified phone sign-in request.
package authservice;

import com.android.billingclient.api.q_2;

public class PhoneVerificationRequest {
    public q_2 autoRetrievalInfo;

    public PhoneVerificationRequest(String idToken, String phoneNumber, String additionalInfo, String recaptchaToken,
            String safetyNetToken) {
    }
}
