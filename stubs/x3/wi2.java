// Stand-in for Firebase Remote Config (not served here): fetches unless the last fetch is within the minimum interval.
package x3;

import com.google.firebase.remoteconfig.internal.a_2;

import i4.i_2;
import i4.l_2;

import p5.d_2;

public class wi2 implements i4.a_2<d_2, i_2<d_2>> {

    public final a_2 a;
    public final long b;

    public wi2(a_2 fetchHandler, long minimumFetchIntervalSeconds) {
        a = fetchHandler;
        b = minimumFetchIntervalSeconds;
    }

    @Override
    public i_2<d_2> a(i_2<d_2> cached) throws Exception {
        d_2 last = cached.m() ? cached.j() : null;
        if (last != null && System.currentTimeMillis() - last.c.getTime() < b * 1000L) {
            return l_2.c(last);
        }
        return a.e.c(a.fetch());
    }
}
