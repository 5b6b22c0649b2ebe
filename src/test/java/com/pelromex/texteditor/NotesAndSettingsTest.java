/*
 * Covers the notes screen and the settings screen, plus the editor's save-as-note item. Notes live
 * in the MyNotes preferences file: openNotes seeds it before launching NotesActivity, and values()
 * reads every stored value back whatever its key. Export and import go through pick(), which
 * answers the screen's file request with RESULT_OK and a file URI. Settings tests reach
 * SettingsFragment through the framework fragment manager and call its preference listeners
 * directly.
 */
package com.pelromex.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelromex.texteditor.notes.NotesActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.editor.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class NotesAndSettingsTest extends EditorTestBase {

    /**
     * The same preferences file the notes screen reads.
     */
    private final SharedPreferences notes = RuntimeEnvironment.getApplication().getSharedPreferences("MyNotes", 0);

    private NotesActivity openNotes(String... stored) {
        SharedPreferences.Editor editor = notes.edit();
        for (String note : stored) {
            // Keys come from each note's hash code, so two identical notes would share one key and
            // be stored once.
            editor.putString("note_" + note.hashCode(), note);
        }
        editor.commit();
        // Seeded before launch so the screen's first load already sees the notes.
        NotesActivity screen = launch(NotesActivity.class, null).get();
        settle();
        return screen;
    }

    private static RecyclerView.ViewHolder item(NotesActivity screen, int position) {
        return screen.notesList.findViewHolderForAdapterPosition(position);
    }

    private void pick(Activity screen, int item, Uri uri) {
        screen.onOptionsItemSelected(new RoboMenuItem(item));
        // The answer is matched to the started request so the screen's result handler receives the
        // chosen URI.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    private static List<String> values(SharedPreferences prefs) {
        List<String> values = new ArrayList<>();
        // getAll gives no defined order, so callers with several notes check content and size, not
        // positions.
        for (Object value : prefs.getAll().values()) {
            values.add(value.toString());
        }
        return values;
    }

    private SettingsFragment openSettings() {
        SettingsActivity screen = launch(SettingsActivity.class, null).get();
        // Runs pending fragment transactions so the fragment placed in android.R.id.content can be
        // found right after launch.
        screen.getFragmentManager().executePendingTransactions();
        return (SettingsFragment) screen.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void saveAsNoteStoresTheTextWithItsStamp() {
        start();
        type("my note");
        menu(R.id.action_save_note);
        String note = values(notes).get(0);
        // The expected note is the typed text, a newline, and a stamp of two-digit time fields and
        // a day-month-year date.
        assertTrue(note, note.matches("my note\n\\(Saved on: \\d\\d:\\d\\d:\\d\\d \\| \\d\\d-\\d\\d-\\d{4}\\)"));
    }

    @Test
    public void theNotesScreenListsTextAndDateInTwoColumns() {
        NotesActivity screen = openNotes("abc\n(Saved on: 10:00:00 | 01-02-2026)");
        assertEquals(2, ((GridLayoutManager) screen.notesList.getLayoutManager()).getSpanCount());
        View row = item(screen, 0).itemView;
        // The row shows the text up to the stamp, keeping its newline; the stamp's inner time and
        // date fill the second field.
        assertEquals("abc\n", ((TextView) row.findViewById(R.id.textViewNote)).getText().toString());
        assertEquals("10:00:00 | 01-02-2026", ((TextView) row.findViewById(R.id.textViewDateTime)).getText().toString());
    }

    @Test
    public void aTapToastsTheNotesText() {
        NotesActivity screen = openNotes("abc\n(Saved on: 10:00:00 | 01-02-2026)");
        item(screen, 0).itemView.performClick();
        // The toast is expected to show the text without its trailing newline.
        assertEquals("abc", ShadowToast.getTextOfLatestToast());
        // A tap on a row that is being removed does nothing.
        View row = item(screen, 0).itemView;
        // After removal and notification the old holder has no adapter position. Both the tap and
        // the long press on it must be ignored, so only one toast remains and the long press
        // reports false.
        screen.adapter.notes.remove(0);
        screen.adapter.notifyItemRemoved(0);
        row.performClick();
        assertFalse(row.performLongClick());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void longPressDeleteRemovesTheNote() {
        NotesActivity screen = openNotes("keep", "gone");
        // The position is looked up in the adapter's list because the stored order is not fixed.
        int position = screen.adapter.notes.indexOf("gone");
        item(screen, position).itemView.performLongClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's first entry is expected to delete the pressed note.
        menu.performItemClick(null, 0, 0);
        settle();
        assertEquals(List.of("keep"), values(notes));
        assertEquals(1, screen.notesList.getAdapter().getItemCount());
    }

    @Test
    public void exportWritesEveryNoteFollowedByTheSeparator() throws Exception {
        NotesActivity screen = openNotes("a", "b");
        File file = folder.newFile("notes.txt");
        pick(screen, R.id.menu_export, Uri.fromFile(file));
        String content = read(file);
        // Splitting with limit -1 leaves one trailing empty piece, so pieces minus one counts
        // separators: two notes give two.
        assertEquals(2, content.split("\n<split_note/>\n", -1).length - 1);
        assertTrue(content.endsWith("\n<split_note/>\n"));
        assertTrue(content.contains("a\n<split_note/>\n") && content.contains("b\n<split_note/>\n"));
        // A write that fails is not reported as an export.
        pick(screen, R.id.menu_export, Uri.fromFile(new File(folder.getRoot(), "missing/notes.txt")));
        // The missing folder under the temporary root means the file cannot be created, and an
        // Error toast is expected.
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importOfAnExportAddsTheNotesBack() throws Exception {
        NotesActivity screen = openNotes();
        // Each note is the text before a separator line, so b and c on adjacent lines stay one
        // note, b\nc.
        pick(screen, R.id.menu_import, Uri.fromFile(file("notes.txt", "a\n<split_note/>\nb\nc\n<split_note/>\n")));
        List<String> imported = values(notes);
        assertEquals(2, imported.size());
        assertTrue(imported.contains("a") && imported.contains("b\nc"));
        assertEquals(2, screen.notesList.getAdapter().getItemCount());
    }

    @Test
    public void choosingAThemeAppliesAndSummarisesIt() {
        // With no stored choice each screen keeps following the system.
        start();
        // No theme value is stored yet, so starting the editor and then the notes screen must
        // leave the mode unchanged.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        launch(NotesActivity.class, null);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        ListPreference theme = (ListPreference) openSettings().findPreference("THEME");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        // Calling the listener directly must accept the value, set the summary to Dark and switch
        // night mode; it does not store the value itself.
        assertTrue(theme.getOnPreferenceChangeListener().onPreferenceChange(theme, "3"));
        assertEquals("Dark", theme.getSummary().toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A chosen theme stays when the undo button follows an edit.
        theme.setValue("3");
        // The value was stored with setValue so the new editor reads it; the edit then must not
        // revert night mode.
        start();
        type("x");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theFontSizeDialogsOkDefaultAndCancelAct() {
        SettingsFragment settings = openSettings();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings.getActivity());
        int[] buttons = {R.id.text_view_ok, R.id.text_view_default, R.id.text_view_cancel};
        // Progress 12 is expected to show size 20. OK keeps 20, Default resets to 14, and Cancel
        // leaves the 14 that Default just stored, since each round starts from the previous
        // round's value.
        int[] expected = {20, 14, 14};
        for (int i = 0; i < 3; i++) {
            // Calls the click listener directly to open the dialog as a tap would.
            settings.fontSizePref.getOnPreferenceClickListener().onPreferenceClick(settings.fontSizePref);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(12);
            assertEquals("Font size 20", ((TextView) dialog.findViewById(R.id.textTitle)).getText().toString());
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(expected[i], prefs.getInt("fontSize", 14));
            assertEquals("Current size: " + expected[i], settings.fontSizePref.getSummary().toString());
        }
    }

    @Test
    public void theFontTypeSummaryFollowsAndTheEditorTakesTheFont() {
        ListPreference font = (ListPreference) openSettings().fontTypePref;
        // The listener only updates the summary, so setValue stores the choice before the editor
        // starts. The editor and the gutter must then share the same non-default typeface.
        assertTrue(font.getOnPreferenceChangeListener().onPreferenceChange(font, "mono_space_font_value"));
        assertEquals("Space Mono", font.getSummary().toString());
        font.setValue("mono_space_font_value");
        start();
        Typeface typeface = editor().textEditor.getTypeface();
        assertTrue(typeface != null && typeface != Typeface.DEFAULT);
        assertEquals(typeface, editor().lineNumberView.getTypeface());
    }

    @Test
    public void theVersionShows117() {
        assertEquals("Version 1.1.7", openSettings().findPreference("VERSION").getSummary().toString());
    }
}
