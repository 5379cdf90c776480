// Stand-in for firebase-auth's MFA phone sign-in request (dead authservice code only).
package verification;

import com.android.billingclient.api.q_2;

public class MultiFactorVerificationRequest {
    public q_2 autoRetrievalInfo;

    public MultiFactorVerificationRequest(String pendingCredential, String enrollmentId, String phoneNumber,
            String additionalInfo, String recaptchaToken, String safetyNetToken) {
    }
}
