// Stand-in for firebase-auth's API client (minified; the first commit names it androidx.appcompat.app.z_2, which is the app's DAO base).
package authservice;

public class AuthApiClient {
    public Object n;

    public void n(String token, Object callback) {
    }

    public void q(ActionCodeRequest request, CallbackHolder callbacks) {
    }
}
