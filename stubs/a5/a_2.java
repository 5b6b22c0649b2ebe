// Stand-in for Firebase (not served here): the default app, bound to the running application.
package a5;

import android.content.Context;

public class a_2 {

    private static a_2 app;

    public final Context c;
    public final b_2 d;

    private a_2(Context context) {
        c = context;
        d = new b_2(context);
    }

    /** getInstance: the default app of the running application (a new one when the application changes). */
    public static synchronized a_2 b() {
        // Firebase's getInstance throws when no default app was initialized; this stub creates one
        // on demand.
        Context context = currentApplication();
        if (app == null || app.c != context) {
            app = new a_2(context);
        }
        return app;
    }

    /** Checks that the app can be used. */
    public void a() {
        if (c == null) {
            throw new IllegalStateException("The default app has no application");
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
