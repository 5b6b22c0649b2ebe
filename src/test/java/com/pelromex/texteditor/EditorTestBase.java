/*
 * Shared harness for the editor tests. A test starts MainActivity with start(), acts with menu()
 * and type(), and reads state with editor() and text(). Every activity launched through launch()
 * is recorded and destroyed after the test, and static search and theme state is reset before it,
 * since both outlive a single activity. settle() follows each action because much of the app's
 * work is posted with delays or done off the main thread.
 */
package com.pelromex.texteditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.editor.HighlightUtil;
import config.ThemeConfig;
import editor.EditorFragment;

/**
 * Starts MainActivity as the launcher does and drives it as a user would.
 */
public abstract class EditorTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Every controller created by launch(), in start order, including earlier MainActivities that
     * a later start() replaced.
     */
    public final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Refer to the most recent MainActivity only; a second start() overwrites both fields.
     */
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    /** AppCompat applies a night-mode change to every live activity, so none may outlive its test. */
    @After
    public void destroyActivities() {
        for (ActivityController<?> started : controllers) {
            started.destroy();
        }
    }

    @Before
    public void resetStatics() {
        // These statics persist across tests in the same JVM, so leftover matches or a pending
        // theme flag would leak into the next test.
        HighlightUtil.matches.clear();
        HighlightUtil.reset();
        ThemeConfig.themeChanged = false;
    }

    public <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, resume and becoming visible before
        // returning.
        ActivityController<T> started = Robolectric.buildActivity(type, intent).setup();
        controllers.add(started);
        return started;
    }

    public MainActivity start(Intent intent) {
        controller = launch(MainActivity.class, intent);
        activity = controller.get();
        settle();
        return activity;
    }

    public MainActivity start() {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    /** Runs the main looper, the 500 ms posts and the background reads until all is done. */
    public void settle() {
        // Eight rounds of 200 ms fake time cover 1.6 s, well past the 500 ms posts. The 25 ms real
        // sleeps let background threads post their results, and the final idle runs whatever they
        // posted last.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public boolean menu(int id) {
        // Goes through the activity's own handler with the real menu item, as a tap would.
        boolean handled = activity.onOptionsItemSelected(activity.optionsMenu.findItem(id));
        settle();
        return handled;
    }

    public EditorFragment editor() {
        // Follows currentIndex, so after a tab switch it returns the newly current fragment.
        return activity.editorFragments.get(activity.currentIndex);
    }

    public String text() {
        return editor().textEditor.getText().toString();
    }

    public void type(String text) {
        // Appending to the editable fires the text watchers as typing would. The text always goes
        // at the end, whatever the cursor position.
        editor().textEditor.getText().append(text);
        settle();
    }

    public File file(String name, String content) throws Exception {
        // TemporaryFolder removes the file after the test; newFile fails if the name already
        // exists.
        File file = folder.newFile(name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    public static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
