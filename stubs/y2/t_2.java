// Stand-in for Remote Config's fetch-result continuation (minified y2.t_2.z): drops the result, yields null.
package y2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class t_2 implements SuccessContinuation<s7.d_2, Void> {
    public static final t_2 z = new t_2();

    @Override
    public Task<Void> then(s7.d_2 unused) {
        return Tasks.forResult(null);
    }
}
