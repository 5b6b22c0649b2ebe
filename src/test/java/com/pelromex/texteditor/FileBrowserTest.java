/*
 * Tests opening files through the built-in picker. MainActivity's open item starts
 * FilePickerActivity for a result, and the test clicks the picker's rows by their text. It then
 * hands RESULT_OK back to MainActivity and waits until the file's text appears in the editor. A
 * temporary root holding b.txt and a docs folder with a.txt and c.txt is set as external storage
 * before MainActivity starts.
 */
package com.pelromex.texteditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import chooser.FilePickerActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** Open (browser): the picker, request 503 and the tab MainActivity opens the file in. */
@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest extends EditorTestBase {
    /**
     * Kept separate from the base class's folder and used only as the fake external storage root.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    File root, docs;
    MainActivity main;
    Intent request;

    @Before
    public void setUp() throws Exception {
        root = tmp.newFolder("storage");
        docs = new File(root, "docs");
        docs.mkdir();
        Files.write(new File(root, "b.txt").toPath(), "bee".getBytes());
        Files.write(new File(docs, "a.txt").toPath(), "alpha".getBytes());
        Files.write(new File(docs, "c.txt").toPath(), "sea".getBytes());
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // main and the base class's activity point to the same instance, so text() and editor()
        // read this activity.
        main = activity = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN)).get();
    }

    FilePickerActivity open() {
        // The request code is asserted, and the intent is kept so the later result can be matched
        // to it.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_open_saf));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(503, started.requestCode);
        request = started.intent;
        // The picker is launched from the very intent MainActivity built, so it sees whatever that
        // intent carries.
        return launch(FilePickerActivity.class, request).get();
    }

    void click(FilePickerActivity picker, String name) {
        // Rows are matched by rendering each through the adapter and comparing its text; a name
        // with no row clicks nothing.
        for (int i = 0; i < picker.list.getCount(); i++) {
            if (((TextView) picker.list.getAdapter().getView(i, null, picker.list)).getText().toString().equals(name)) {
                picker.list.performItemClick(null, i, i);
                return;
            }
        }
    }

    String names(FilePickerActivity picker) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < picker.list.getCount(); i++) {
            TextView row = (TextView) picker.list.getAdapter().getView(i, null, picker.list);
            // The icon is the left compound drawable. A folder row gets a slash, a file row a
            // space and any other row a question mark, and the final trim drops the last space,
            // for example docs/ b.txt.
            int icon = shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId();
            s.append(row.getText()).append(icon == R.drawable.ic_folder ? "/ " : icon == R.drawable.ic_file ? " " : "? ");
        }
        return s.toString().trim();
    }

    /** Picks docs/name (entering docs when the picker starts above it), hands the result back
     *  and waits for the background load. */
    void pick(String name) throws Exception {
        File file = new File(docs, name);
        FilePickerActivity picker = open();
        // On a first open the picker starts at the root, so docs is entered. Once it starts inside
        // docs after an earlier pick, no docs row exists and this click does nothing.
        click(picker, "docs");
        click(picker, name);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result goes back to MainActivity with null data.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        // 600 ms of fake time passes the delayed posts. Then up to 500 real 10 ms sleeps, about
        // five seconds, wait for the background read, stopping as soon as the editor shows the
        // file's text. A timeout does not fail here; the caller's assertions do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        String want = new String(Files.readAllBytes(file.toPath()));
        for (int i = 0; i < 500 && !text().equals(want); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void openListsStorageRootWithFolderAndFileIcons() {
        assertEquals("docs/ b.txt", names(open()));
    }

    @Test
    public void folderOpens() {
        FilePickerActivity picker = open();
        click(picker, "docs");
        assertEquals("a.txt c.txt", names(picker));
    }

    @Test
    public void fileOpensInUntitledTab() throws Exception {
        pick("a.txt");
        // The first file is expected to fill the single untitled tab rather than add a new one.
        assertEquals(1, main.documentStates.size());
        assertEquals(new File(docs, "a.txt").getPath(), main.documentStates.get(0).path);
        assertEquals("alpha", text());
    }

    @Test
    public void secondFileOpensInNewTabAndFirstSwitchesBack() throws Exception {
        pick("a.txt");
        pick("c.txt");
        assertEquals(2, main.documentStates.size());
        assertEquals("sea", text());
        // Picking a file that is already open switches to its tab at index 0 instead of opening a
        // third tab.
        pick("a.txt");
        assertEquals(2, main.documentStates.size());
        assertEquals(0, main.currentIndex);
    }

    @Test
    public void nextOpenStartsInLastFolderTrimmed() throws Exception {
        pick("a.txt");
        assertEquals("a.txt c.txt", names(open()));
        // The stored folder ends with a separator; the assertion expects the root path without it.
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putString("lastOpenPath", root.getPath() + File.separator).apply();
        open();
        assertEquals(root.getPath(), k6.a_2.b_2.a.a.rootPath);
    }
}
