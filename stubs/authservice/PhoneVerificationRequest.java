// Stand-in for firebase-auth's phone sign-in request.
package authservice;

public class PhoneVerificationRequest {
    public AutoRetrievalInfo autoRetrievalInfo;

    public PhoneVerificationRequest(String idToken, String phoneNumber, String additionalInfo, String recaptchaToken,
            String safetyNetToken) {
    }
}
