// Stand-in for Firebase Remote Config (not served here): reads values from the activated and default caches.
package p5;

import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class f_2 {

    /** Listeners told which activated values are read. */
    public final Set<t3.b_2<String, d_2>> a = new HashSet<>();
    public final Executor b;
    /** Activated values. */
    public final b_2 c;
    /** Defaults. */
    public final b_2 d;

    public f_2(Executor executor, b_2 activated, b_2 defaults) {
        b = executor;
        c = activated;
        d = defaults;
    }

    /** The container held in the cache, null when none. */
    public static d_2 a(b_2 cache) {
        Task<d_2> task = cache.b();
        return task.isSuccessful() ? task.getResult() : null;
    }
}
