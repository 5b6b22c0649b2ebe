/*
 * Drives MainActivity through its dialogs and the screens it opens, and checks what the user would
 * see. Each test calls start() from EditorTestBase and acts through menu(), type() or the back
 * key. It then takes the newest dialog with dialog() and answers it with press(), so a handler's
 * effects have run before the assertions. The settings and notes screens go through launch(), so
 * they are also destroyed at teardown.
 */
package com.pelromex.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelromex.texteditor.notes.NotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.editor.ThemePreferenceListener;

@RunWith(RobolectricTestRunner.class)
public class DialogsAndScreensTest extends EditorTestBase {

    /**
     * Returns whichever dialog was shown last, so it must be called right after the action that
     * opened the wanted AppCompat dialog.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The argument is one of the DialogInterface button constants. settle() then runs what the
     * click posts, such as finishing the activity or starting a save request.
     */
    private void press(int button) {
        dialog().getButton(button).performClick();
        settle();
    }

    @Test
    public void tabStripShowsWithTwoTabsAndTheBarShowsTheTitleOrAppName() {
        // With one tab the strip is hidden and the bar shows the document title. With two tabs the
        // strip appears and the bar falls back to the app name.
        start();
        assertEquals(View.GONE, activity.titleRecycler.getVisibility());
        assertEquals("Untitled", activity.getSupportActionBar().getTitle().toString());
        menu(R.id.action_new);
        assertEquals(View.VISIBLE, activity.titleRecycler.getVisibility());
        assertEquals("Text Editor", activity.getSupportActionBar().getTitle().toString());
        menu(R.id.action_close);
        assertEquals(View.GONE, activity.titleRecycler.getVisibility());
    }

    @Test
    public void closingAModifiedTabAsksYesOrNo() {
        start();
        type("x");
        menu(R.id.action_close);
        // The question cannot be dismissed by back or by an outside touch, so only its buttons
        // decide.
        assertFalse(shadowOf(dialog()).isCancelable());
        // Negative keeps the tab. The second try answers positive, which closes the only tab and
        // finishes the activity.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        menu(R.id.action_close);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithUnsavedEditsOffersSaveDontSaveAndCancel() {
        start();
        type("x");
        activity.onBackPressed();
        // Here neutral is the cancel choice: the dialog goes away and nothing is closed.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog().isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Positive saves. The untitled tab has no path, so the save starts a create-document
        // request, and the tab is already expected to be unmodified.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertFalse(activity.documentStates.get(0).modified);

        // A new edit makes the tab modified again, so back asks once more; negative discards it
        // and finishes.
        type("y");
        activity.onBackPressed();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goToLineOpensFromTheMenuWithTheRangeInItsLabel() {
        // Written before start() so the preference is already in place when the activity starts
        // and builds its menu.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("lineNumber", true).commit();
        start();
        type("a\nb\nc");
        assertTrue(activity.optionsMenu.findItem(R.id.action_goto_line).isEnabled());
        menu(R.id.action_goto_line);
        TextView label = dialog().findViewById(R.id.txt_dia);
        // Three lines of text give the range 1..3 in the label.
        assertEquals("Enter line number (1..3)", label.getText().toString());
    }

    @Test
    public void aThemeChangeWarnsWhenAModifiedTabWouldBeLost() {
        start();
        type("x");
        // A stand-alone ListPreference with the THEME key and the app's arrays is enough to call
        // the shared listener without opening the settings screen.
        ListPreference theme = new ListPreference(activity);
        theme.setKey("THEME");
        theme.setEntries(R.array.theme_entries);
        theme.setEntryValues(R.array.theme_values);
        // The tab still holds the unsaved x, so the change is expected to bring up the warning
        // dialog.
        ThemePreferenceListener.INSTANCE.onPreferenceChange(theme, "3");
        settle();
        TextView message = dialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.theme_warning), message.getText().toString());
    }

    @Test
    public void settingsAndNotesOpenWithAWorkingUpButton() {
        start();
        // Both items follow the same path. The started intent must name the screen, and the screen
        // is launched from that intent. Its bar must show the up arrow, and the home item must
        // finish it.
        for (int item : new int[]{R.id.action_settings, R.id.action_notes}) {
            menu(item);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            Class<? extends Activity> screen = item == R.id.action_settings ? SettingsActivity.class : NotesActivity.class;
            assertEquals(screen.getName(), intent.getComponent().getClassName());
            AppCompatActivity opened = (AppCompatActivity) launch(screen, intent).get();
            ActionBar bar = opened.getSupportActionBar();
            assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            opened.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(opened.isFinishing());
        }
    }

    @Test
    public void aLongPressOnANoteOpensItsPopup() {
        // One stored note in the MyNotes preferences gives the list exactly one row.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyNotes", 0).edit().putString("n", "text").commit();
        NotesActivity notes = launch(NotesActivity.class, null).get();
        RecyclerView list = notes.notesList;
        // The list has no size until it is measured and laid out by hand here; without this step
        // no view holder exists for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        settle();
        // A popup window, not a dialog, is what the long press is expected to show.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
