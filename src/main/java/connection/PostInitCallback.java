/*
 * Receives the post-init result from the remote side and posts it to the broker's handler as
 * message 1. The message carries requestId as arg1 and a PostInitResult built from the broker, the
 * status, the binder and the extras. The broker reference is cleared after the first delivery, so
 * a second call fails the null check before anything is sent.
 */
package connection;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

public final class PostInitCallback extends ConnectionCallbackStub {

    public BaseGmsClient serviceBroker;

    public final int requestId;

    public PostInitCallback(BaseGmsClient serviceBroker, int id) {
        this.serviceBroker = serviceBroker;
        this.requestId = id;
    }

    @Override
    public final void onPostInitComplete(int statusCode, IBinder serviceEndpoint, Bundle extraData) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(this.serviceBroker, "onPostInitComplete can be called only once per call to getRemoteService");
        BaseGmsClient broker = this.serviceBroker;
        Handler handler = broker.handler;
        handler.sendMessage(handler.obtainMessage(1, this.requestId, -1,
                new PostInitResult(broker, statusCode, serviceEndpoint, extraData)));
        // Dropping the reference makes the callback single-use and stops it from keeping the
        // broker alive.
        this.serviceBroker = null;
    }
}
