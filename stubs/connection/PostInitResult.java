// Stand-in for play-services-basement's post-init result message of BaseGmsClient.
package connection;

import android.os.Bundle;
import android.os.IBinder;

public final class PostInitResult {
    public PostInitResult(BaseGmsClient client, int statusCode, IBinder service, Bundle extras) {
    }
}
