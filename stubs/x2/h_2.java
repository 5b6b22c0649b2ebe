// Stand-in for Firebase Remote Config (not served here): activates the fetched values when newer than the active ones.
package x2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import p5.d_2;
import p5.f_2;

public class h_2 implements SuccessContinuation<Void, Boolean> {

    public final o5.b_2 a;

    public h_2(o5.b_2 remoteConfig, int unused) {
        a = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void ignored) {
        d_2 fetched = f_2.a(a.f.e);
        d_2 active = f_2.a(a.g.c);
        if (fetched == null || (active != null && !fetched.c.after(active.c))) {
            return Tasks.forResult(false);
        }
        // Firebase Remote Config then clears the fetched configs; this stub leaves them.
        a.g.c.c(fetched);
        return Tasks.forResult(true);
    }
}
