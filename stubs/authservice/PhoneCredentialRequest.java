// Stand-in for firebase-auth's minified phone credential request.
package authservice;

public class PhoneCredentialRequest {
    public PhoneCredentialRequest(String key, String sessionInfo, String code, String extra) {
    }
}
