// Stand-in for firebase-auth's callback that forwards results (kind selects the handling).
package authservice;

public class ForwardingCallback implements ApiCallback {
    public ForwardingCallback(Object target, int kind) {
    }
}
