// Stand-in for Firebase Remote Config (not served here): a cache holding one container, kept in memory.
package p5;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class b_2 {

    private d_2 container;

    /** get: the cached container, null when none. */
    public synchronized Task<d_2> b() {
        return Tasks.forResult(container);
    }

    /** put */
    public synchronized Task<d_2> c(d_2 value) {
        container = value;
        return Tasks.forResult(value);
    }
}
