// Stand-in for the utility library (served inside the file-browser library, but these members are private there): the activity list and the activity thread.
package com.blankj.molihuan.utilcode.util;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;

public final class g_2 {
    public static final g_2 o = new g_2();

    /** The tracked activities, the top one first. */
    public final LinkedList<Activity> i = new LinkedList<>();

    /** @return the app's activity thread, or null */
    public Object c() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** @return the application of the activity thread */
    public Application application() throws ReflectiveOperationException {
        Object thread = c();
        return (Application) thread.getClass().getMethod("getApplication").invoke(thread);
    }
}
