// Stand-in for firebase-auth's MFA phone sign-in request (dead authservice code only).
package authservice;

public class MultiFactorVerificationRequest {
    public AutoRetrievalInfo autoRetrievalInfo;

    public MultiFactorVerificationRequest(String pendingCredential, String enrollmentId, String phoneNumber,
            String additionalInfo, String recaptchaToken, String safetyNetToken) {
    }
}
