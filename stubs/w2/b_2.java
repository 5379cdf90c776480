// Stand-in for Remote Config's setDefaultsAsync continuation (minified w2.b_2.y): drops the result, yields null.
package w2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class b_2 implements SuccessContinuation<s7.d_2, Void> {
    public static final b_2 y = new b_2();

    @Override
    public Task<Void> then(s7.d_2 unused) {
        return Tasks.forResult(null);
    }
}
