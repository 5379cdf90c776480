// Stand-in for firebase-auth's minified result-less callback.
package authservice;

public class SimpleCallback implements ApiCallback {
    public SimpleCallback(CallbackHolder callbacks) {
    }
}
