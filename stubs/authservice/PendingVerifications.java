// Stand-in for firebase-auth's table of phone verifications in progress.
package authservice;

import java.util.HashMap;
import java.util.Map;

public class PendingVerifications {
    private final Map<String, CallbackHolder> callbacks = new HashMap<>();
    public String sessionData;

    public boolean contains(String phoneNumber) {
        return callbacks.containsKey(phoneNumber);
    }

    public void attachCallback(CallbackHolder holder, String phoneNumber) {
        callbacks.put(phoneNumber, holder);
    }

    public void remove(String phoneNumber) {
        callbacks.remove(phoneNumber);
    }

    public String getSessionData() {
        return sessionData;
    }

    public void track(String phoneNumber, CallbackHolder holder, long timeout, boolean forceResend) {
        callbacks.put(phoneNumber, holder);
    }
}
