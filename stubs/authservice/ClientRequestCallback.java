// Stand-in for a firebase-auth token callback.
package authservice;

public class ClientRequestCallback {
    public ClientRequestCallback(AuthApiClient apiClient, Object request, CallbackHolder callbacks) {
    }
}
