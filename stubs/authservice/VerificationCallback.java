// Stand-in for firebase-auth's phone-verification callback.
package authservice;

public class VerificationCallback {
    public VerificationCallback(PendingVerifications pending, CallbackHolder callbacks, String phoneNumber) {
    }
}
