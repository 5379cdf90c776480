// Stand-in for firebase-auth's API client.
package authservice;

public class AuthApiClient {
    public Object n;

    public void n(String token, Object callback) {
    }

    public void q(ActionCodeRequest request, CallbackHolder callbacks) {
    }
}
