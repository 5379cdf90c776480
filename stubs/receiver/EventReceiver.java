// Stand-in for Firebase Analytics' minified event receiver interface.
package receiver;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(String eventName, Bundle params);
}
