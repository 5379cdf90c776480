// Stand-in for firebase-auth's result-less callback.
package authservice;

public class SimpleCallback implements ApiCallback {
    public SimpleCallback(CallbackHolder callbacks) {
    }
}
