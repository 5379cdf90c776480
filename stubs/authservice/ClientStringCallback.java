// Stand-in for firebase-auth's API callback carrying a string (kind selects the request).
package authservice;

public class ClientStringCallback implements ApiCallback {
    public ClientStringCallback(AuthApiClient apiClient, String value, CallbackHolder callbacks, int kind) {
    }
}
