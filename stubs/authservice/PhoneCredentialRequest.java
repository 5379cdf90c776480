// Stand-in for firebase-auth's phone credential request.
package authservice;

public class PhoneCredentialRequest {
    public PhoneCredentialRequest(String key, String sessionInfo, String code, String extra) {
    }
}
