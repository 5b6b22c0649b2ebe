/*
 * Robolectric tests of how MainActivity keeps tabs and opens, saves and receives files, driven
 * through the helpers of EditorTestBase. Each test starts the activity, acts by typing, menu
 * items, tab clicks or new intents, and then checks the activity's editorFragments, tabStates,
 * documentStates, currentIndex and text(). A document picker is simulated by pick, which answers
 * the request a menu item starts with a chosen Uri. settle() is called after every simulated
 * result, click or new intent, before anything is asserted.
 */
package com.pelromex.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TabsAndFilesTest extends EditorTestBase {

    /**
     * Feeds RESULT_OK and the given Uri back to the request the menu item has just started.
     * getNextStartedActivityForResult gives null when the item started nothing, so request.intent
     * would throw; use this only for items that open a picker.
     */
    private void pick(int item, Uri uri) {
        menu(item);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    /**
     * Clicks the title of the tab at this adapter position. findViewHolderForAdapterPosition gives
     * null for a position with no bound view, so pass only indices of tabs that exist.
     */
    private void clickTab(int index) {
        activity.titleRecycler.findViewHolderForAdapterPosition(index).itemView.performClick();
        settle();
    }

    /**
     * The "*Untitled" title of tab 0, checked after switching back to it, shows that typing marked
     * that tab as modified and that the mark stays with the tab.
     */
    @Test
    public void newTabAndSwitchingKeepEachTabsTextAndTitle() {
        start();
        type("first");
        menu(R.id.action_new);
        assertEquals(2, activity.editorFragments.size());
        assertEquals("", text());
        type("second");
        clickTab(0);
        assertEquals("first", text());
        assertEquals("*Untitled", activity.tabStates.get(0).title);
        clickTab(1);
        assertEquals("second", text());
    }

    @Test
    public void typingMarksTheTabAndEnablesSave() {
        start();
        // With no edits yet, Save is disabled; the first keystroke adds the asterisk to the action
        // bar title and enables Save.
        assertFalse(activity.optionsMenu.findItem(R.id.action_save).isEnabled());
        type("x");
        assertEquals("*Untitled", activity.getSupportActionBar().getTitle().toString());
        assertTrue(activity.optionsMenu.findItem(R.id.action_save).isEnabled());
    }

    /**
     * Saving writes the typed text after the loaded text and drops the asterisk, so the title goes
     * back to the plain file name "a.txt".
     */
    @Test
    public void saveWritesTheFileAtTheTabsUri() throws Exception {
        File file = file("a.txt", "hello");
        start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
        type(" world");
        menu(R.id.action_save);
        assertEquals("hello world", read(file));
        assertEquals("a.txt", activity.tabStates.get(0).title);
        // A file loaded by its path alone is saved to that path.
        File b = file("b.txt", "B");
        // The second argument is null and the file is named only by its path, yet Save still
        // writes to b.txt, giving "B!".
        editor().loadFileFromPath(b.getPath(), null);
        type("!");
        menu(R.id.action_save);
        assertEquals("B!", read(b));
    }

    @Test
    public void anIntentWithNoActionStartsWithOneEmptyTab() {
        start(new Intent());
        assertEquals(1, activity.editorFragments.size());
        assertEquals("", text());
    }

    /**
     * An untitled tab has no Uri, so Save goes through the picker. The chosen file takes the text,
     * and its path is stored in documentStates; Save As then writes a copy and retitles the tab.
     */
    @Test
    public void saveOfAnUntitledTabAndSaveAsCreateADocument() throws Exception {
        File created = folder.newFile("new.txt");
        start();
        type("abc");
        pick(R.id.action_save, Uri.fromFile(created));
        assertEquals("abc", read(created));
        assertEquals("new.txt", activity.tabStates.get(0).title);
        assertEquals(created.getPath(), activity.documentStates.get(0).path);

        File copy = folder.newFile("copy.txt");
        pick(R.id.action_save_as, Uri.fromFile(copy));
        assertEquals("abc", read(copy));
        assertEquals("copy.txt", activity.tabStates.get(0).title);
    }

    /**
     * The first open replaces the untouched empty tab, so one tab remains; the second open adds a
     * tab. Reopening a.txt selects its tab (index 0) without adding a third.
     */
    @Test
    public void openLoadsIntoThePlaceholderThenANewTabAndSwitchesToAnOpenFile() throws Exception {
        File a = file("a.txt", "AAA");
        File b = file("b.txt", "BBB");
        start();
        pick(R.id.action_open, Uri.fromFile(a));
        assertEquals(1, activity.editorFragments.size());
        assertEquals("AAA", text());
        pick(R.id.action_open, Uri.fromFile(b));
        assertEquals(2, activity.editorFragments.size());
        assertEquals("BBB", text());
        pick(R.id.action_open, Uri.fromFile(a));
        assertEquals(2, activity.editorFragments.size());
        assertEquals(0, activity.currentIndex);
        assertEquals("AAA", text());
    }

    /**
     * Once the empty tab holds typed text it is kept, and the opened file gets a second tab.
     */
    @Test
    public void aModifiedPlaceholderIsNotReused() throws Exception {
        File a = file("a.txt", "AAA");
        start();
        type("draft");
        pick(R.id.action_open, Uri.fromFile(a));
        assertEquals(2, activity.editorFragments.size());
        assertEquals("AAA", text());
    }

    @Test
    public void viewAtStartAndEditLaterLoadTheFile() throws Exception {
        File a = file("a.txt", "one\r\ntwo\n");
        File b = file("b.txt", "B");
        start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(a)));
        // CRLF loads as LF and the final newline is dropped.
        assertEquals("one\ntwo", text());
        // newIntent reaches the activity that is already running: EDIT of a new file adds a tab,
        // and VIEW of the file open in tab 0 selects that tab again.
        controller.newIntent(new Intent(Intent.ACTION_EDIT, Uri.fromFile(b)));
        settle();
        assertEquals(2, activity.editorFragments.size());
        assertEquals("B", text());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(a)));
        settle();
        assertEquals(0, activity.currentIndex);
    }

    /**
     * EXTRA_TEXT fills the first tab. EXTRA_STREAM loads the file into a new tab titled "*s.txt",
     * marked as modified, unlike a file opened with VIEW, whose title has no asterisk.
     */
    @Test
    public void sendPutsSharedTextOrAStreamIntoTheEditor() throws Exception {
        start(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "shared"));
        assertEquals("shared", text());
        File a = file("s.txt", "streamed");
        controller.newIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(a)));
        settle();
        assertEquals(2, activity.editorFragments.size());
        assertEquals("streamed", text());
        assertEquals("*s.txt", activity.tabStates.get(1).title);
    }

    @Test
    public void closingTheLastTabFinishes() {
        // Closing the only tab finishes the activity, so no state with zero tabs is ever checked.
        start();
        menu(R.id.action_close);
        assertTrue(activity.isFinishing());
    }

    /**
     * Both document Uris are served by the shadow content resolver. For "primary:Docs/a.txt" the
     * stored path keeps the prefix and only the title drops it; for "primary:b.txt", a name with
     * no folder, the stored path itself becomes "b.txt".
     */
    @Test
    public void primaryIsStrippedFromTitlesAndFromPathsOnlyInTheName() {
        start();
        Uri docs = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Docs/a.txt");
        Uri root = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:b.txt");
        shadowOf(activity.getContentResolver()).registerInputStream(docs, new ByteArrayInputStream("A".getBytes()));
        shadowOf(activity.getContentResolver()).registerInputStream(root, new ByteArrayInputStream("B".getBytes()));
        pick(R.id.action_open, docs);
        assertEquals("primary:Docs/a.txt", activity.documentStates.get(0).path);
        assertEquals("*a.txt", activity.tabStates.get(0).title);
        pick(R.id.action_open, root);
        assertEquals("b.txt", activity.documentStates.get(1).path);
        assertEquals("B", text());
    }

    @Test
    public void indexOfPathMatchesOnlyAnExactStoredPath() throws Exception {
        File a = file("a.txt", "A");
        start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(a)));
        menu(R.id.action_new);
        assertEquals(0, activity.indexOfPath(a.getPath()));
        assertEquals(-1, activity.indexOfPath(a.getPath() + "x"));
        assertEquals(-1, activity.indexOfPath(null));
    }
}
