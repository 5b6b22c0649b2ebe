// Stand-in for the User Messaging Platform (not served here): the per-application entry point.
package c4;

import android.content.Context;

public final class a_2 {
    private static a_2 current;

    public final Context context;
    public final o_2 forms = new o_2();
    public final g1_2 info = new g1_2(forms);

    a_2(Context context) {
        this.context = context;
    }

    public static synchronized a_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (current == null || current.context != app) {
            current = new a_2(app);
        }
        return current;
    }

    /** The consent information. */
    public g1_2 b() {
        return info;
    }

    /** The form holder. */
    public o_2 c() {
        return forms;
    }
}
