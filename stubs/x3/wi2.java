// Stand-in for Firebase Remote Config (not served here): fetches unless the last fetch is within the minimum interval.
package x3;

import com.google.firebase.remoteconfig.internal.a_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import p5.d_2;

public class wi2 implements Continuation<d_2, Task<d_2>> {

    public final a_2 a;
    public final long b;

    public wi2(a_2 fetchHandler, long minimumFetchIntervalSeconds) {
        a = fetchHandler;
        b = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<d_2> then(Task<d_2> cached) throws Exception {
        d_2 last = cached.isSuccessful() ? cached.getResult() : null;
        // Firebase Remote Config also refuses during a throttling backoff; this stub never
        // throttles.
        if (last != null && System.currentTimeMillis() - last.c.getTime() < b * 1000L) {
            return Tasks.forResult(last);
        }
        return a.e.c(a.fetch());
    }
}
