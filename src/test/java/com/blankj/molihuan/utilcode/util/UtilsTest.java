/*
 * Robolectric tests of h_2's static helpers, checked only through what each test can observe:
 * activity order, one shared preference store, which activities count, blank strings and posting
 * to the main thread.
 */
package com.blankj.molihuan.utilcode.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import utility.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void activitiesPutTheResumedOneFirst() throws Exception {
        // Emptied before the activities are built so that leftovers from earlier tests cannot
        // change the expected list.
        g_2.o.i.clear();
        // setup followed by pause leaves this activity paused, while the next one stays resumed.
        Activity paused = Robolectric.buildActivity(Activity.class).setup().pause().get();
        Activity resumed = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric leaves the activity thread's records unpaused; mark the paused one.
        Object thread = g_2.o.c();
        // mActivities is the activity thread's private map of records; each record's paused field
        // is set to whether it holds the paused activity.
        Field activities = thread.getClass().getDeclaredField("mActivities");
        activities.setAccessible(true);
        for (Object record : ((Map<?, ?>) activities.get(thread)).values()) {
            Field activity = record.getClass().getDeclaredField("activity");
            Field pausedField = record.getClass().getDeclaredField("paused");
            activity.setAccessible(true);
            pausedField.setAccessible(true);
            pausedField.setBoolean(record, activity.get(record) == paused);
        }

        // The resumed activity is expected first, even though it was created second.
        assertEquals(List.of(resumed, paused), h_2.a());
    }

    @Test
    public void preferencesAreOneSharedUtilsStore() {
        // Clearing instances forces b to create the store afresh in this test.
        PreferenceStore.instances.clear();
        PreferenceStore store = h_2.b();
        assertSame(store, h_2.b());
        // commit writes synchronously, so reading the "Utils" file right after, in private mode 0,
        // sees the value.
        store.preferences.edit().putString("key", "value").commit();
        assertEquals("value", RuntimeEnvironment.getApplication().getSharedPreferences("Utils", 0).getString("key", null));
    }

    @Test
    public void onlyLiveActivitiesCount() {
        // null, a finishing activity and a destroyed one all give false; only a live one gives
        // true.
        assertFalse(h_2.c(null));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(h_2.c(activity));
        activity.finish();
        assertFalse(h_2.c(activity));
        assertFalse(h_2.c(Robolectric.buildActivity(Activity.class).setup().destroy().get()));
    }

    @Test
    public void whitespaceIsBlank() {
        // null, empty and whitespace-only strings count as blank; one non-whitespace character
        // makes a string not blank, even with spaces around it.
        assertTrue(h_2.d(null));
        assertTrue(h_2.d(""));
        assertTrue(h_2.d(" \t\n"));
        assertFalse(h_2.d(" a "));
    }

    @Test
    public void otherThreadsPostToTheMainThread() throws Exception {
        List<String> ran = new ArrayList<>();
        // Called on the main thread, the runnable runs at once.
        h_2.e(() -> ran.add("main"));
        assertEquals(List.of("main"), ran);
        // From another thread the runnable is only posted: even after join nothing has run until
        // the main looper is idled.
        Thread thread = new Thread(() -> h_2.e(() -> ran.add("posted")));
        thread.start();
        thread.join();
        assertEquals(List.of("main"), ran);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("main", "posted"), ran);
    }
}
