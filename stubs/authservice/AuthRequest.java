// Stand-in for firebase-auth's sign-in/sign-up/lookup request.
package authservice;

public class AuthRequest {
    public AuthRequest(String key, String value, String extra, int type) {
    }

    public AuthRequest(String key, String value) {
    }

    public AuthRequest(String value) {
    }
}
