// Stand-in for the Google Mobile Ads SDK (not served here): the holder of the flag values.
package w2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Values c = new Values();

    public static final class Values {
        public final Map<x3.xk, Object> values = new ConcurrentHashMap<>();

        /** The flag's value; flags are read after xk.a loaded them. */
        public Object a(x3.xk flag) {
            return values.get(flag);
        }
    }
}
