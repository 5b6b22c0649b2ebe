/*
 * Static helpers that list the app's activities, hand out one shared preference store per name,
 * test whether an activity is still usable or a string is blank, and run work on the main thread.
 * Activity listing keeps its result in the shared list held by g_2.o, so reflection runs only
 * while that list is empty.
 */
package com.blankj.molihuan.utilcode.util;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import utility.MainThread;
import utility.PreferenceStore;

public class h_2 {

    // Returns the tracked activities; when none are tracked yet they are read from the activity thread by reflection.
    public static List<Activity> a() {
        // A non-empty shared list is returned as a copy, so callers cannot change it through the
        // result.
        g_2 lifecycle = g_2.o;
        if (!lifecycle.i.isEmpty()) {
            return new LinkedList<>(lifecycle.i);
        }
        LinkedList<Activity> found = new LinkedList<>();
        Activity resumedActivity = null;
        try {
            Object activityThread = lifecycle.c();
            if (activityThread != null) {
                Field activitiesField = activityThread.getClass().getDeclaredField("mActivities");
                activitiesField.setAccessible(true);
                Object activities = activitiesField.get(activityThread);
                if (activities instanceof Map) {
                    // The first record found not paused is held back and the others are each
                    // pushed to the front, which reverses map order; for records A (paused), B
                    // (not paused), C (paused) the list becomes C, A and then B, C, A.
                    for (Object record : ((Map<?, ?>) activities).values()) {
                        Class<?> recordClass = record.getClass();
                        Field activityField = recordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        Activity activity = (Activity) activityField.get(record);
                        if (resumedActivity == null) {
                            Field pausedField = recordClass.getDeclaredField("paused");
                            pausedField.setAccessible(true);
                            if (!pausedField.getBoolean(record)) {
                                resumedActivity = activity;
                                continue;
                            }
                        }
                        found.addFirst(activity);
                    }
                }
            }
        } catch (Exception e) {
            // Any reflection failure is logged, and whatever was gathered before it is still kept
            // and returned.
            Log.e("UtilsActivityLifecycle", "getActivitiesByReflect: " + e.getMessage());
        }
        // The first activity that is not paused goes to the front.
        if (resumedActivity != null) {
            found.addFirst(resumedActivity);
        }
        // Storing the result lets later calls take the fast path; if nothing was found the list
        // stays empty and reflection runs again next time.
        lifecycle.i.addAll(found);
        return new LinkedList<>(lifecycle.i);
    }

    public static PreferenceStore b() {
        String name = "Utils";
        if (d(name)) {
            name = "spUtils";
        }
        // Stores are cached per name in a shared map; the second lookup inside the lock keeps two
        // threads from both creating a store for the same name.
        Map<String, PreferenceStore> instances = PreferenceStore.instances;
        PreferenceStore store = instances.get(name);
        if (store == null) {
            synchronized (PreferenceStore.class) {
                store = instances.get(name);
                if (store == null) {
                    store = new PreferenceStore(name, 0);
                    instances.put(name, store);
                }
            }
        }
        return store;
    }

    /**
     * True only for a non-null activity that is neither finishing nor destroyed.
     */
    public static boolean c(Activity activity) {
        return activity != null && !activity.isFinishing()
                && !activity.isDestroyed();
    }

    /**
     * Null, empty and all-whitespace strings count as blank, so " \t" gives true and " a" gives
     * false.
     */
    public static boolean d(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static void e(Runnable runnable) {
        // On the main looper the runnable runs at once, before this returns; from any other thread
        // it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MainThread.handler.post(runnable);
        }
    }
}
