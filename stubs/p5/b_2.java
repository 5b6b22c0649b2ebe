// Stand-in for Firebase Remote Config (not served here): a cache holding one container, kept in memory.
package p5;

import i4.i_2;
import i4.l_2;

public class b_2 {

    private d_2 container;

    /** get: the cached container, null when none. */
    public synchronized i_2<d_2> b() {
        return l_2.c(container);
    }

    /** put */
    public synchronized i_2<d_2> c(d_2 value) {
        container = value;
        return l_2.c(value);
    }
}
