// Stand-in for firebase-auth's API client.
package authservice;

public class AuthApiClient {
    public AuthApi api;

    public void requestWithToken(String token, Object callback) {
    }

    public void sendActionCode(ActionCodeRequest request, CallbackHolder callbacks) {
    }
}
