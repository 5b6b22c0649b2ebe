// Stand-in for Firebase Remote Config (not served here): drops a task's result once it succeeds.
package y2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class o0_2 implements SuccessContinuation<p5.d_2, Void> {

    public static final o0_2 o = new o0_2();

    @Override
    public Task<Void> then(p5.d_2 result) {
        return Tasks.forResult(null);
    }
}
