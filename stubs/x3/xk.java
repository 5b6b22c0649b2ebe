// Stand-in for the Google Mobile Ads SDK (not served here): a flag with its default value.
package x3;

import android.content.Context;

public final class xk {
    /** Initialise on a background thread. */
    public static final xk w9 = new xk(false);

    public final Object value;

    xk(Object value) {
        this.value = value;
    }

    /** Loads the flag values: the defaults, as nothing overrides them here. */
    public static void a(Context context) {
        w2.r_2.d.c.values.putIfAbsent(w9, w9.value);
    }
}
