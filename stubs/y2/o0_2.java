// Stand-in for Firebase Remote Config (not served here): drops a task's result once it succeeds.
package y2;

import i4.i_2;
import i4.l_2;

public class o0_2 implements i4.h_2<Object, Void> {

    public static final o0_2 o = new o0_2();

    @Override
    public i_2<Void> a(Object result) {
        return l_2.c(null);
    }
}
