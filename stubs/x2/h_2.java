// Stand-in for Firebase Remote Config (not served here): activates the fetched values when newer than the active ones.
package x2;

import i4.i_2;
import i4.l_2;

import p5.d_2;
import p5.f_2;

public class h_2 implements i4.h_2<Object, Boolean> {

    public final o5.b_2 a;

    public h_2(o5.b_2 remoteConfig, int unused) {
        a = remoteConfig;
    }

    @Override
    public i_2<Boolean> a(Object ignored) {
        d_2 fetched = f_2.a(a.f.e);
        d_2 active = f_2.a(a.g.c);
        if (fetched == null || (active != null && !fetched.c.after(active.c))) {
            return l_2.c(false);
        }
        a.g.c.c(fetched);
        return l_2.c(true);
    }
}
