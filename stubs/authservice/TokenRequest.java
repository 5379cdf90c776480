// Stand-in for firebase-auth's token request.
package authservice;

public class TokenRequest {
    public TokenRequest(String token, String tenantId, int type) {
    }
}
