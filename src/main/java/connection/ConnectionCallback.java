/*
 * Binder callback that reports a status code, a service binder and extras once post-init finishes.
 */
package connection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface ConnectionCallback extends IInterface {

    void onPostInitComplete(int statusCode, IBinder serviceEndpoint, Bundle extraData);
}
