// Stand-in for firebase-auth's API callback (kind selects the result handling).
package authservice;

public class ClientCallback implements ApiCallback {
    public ClientCallback(AuthApiClient apiClient, CallbackHolder callbacks, int kind) {
    }
}
