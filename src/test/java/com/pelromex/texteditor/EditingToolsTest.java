/*
 * Exercises the editor fragment's tools: search highlighting, match navigation, replace, undo and
 * redo, the symbol row, go-to-line, the line-number gutter, the counts and the menu toggles.
 * Native graphics mode gives real text layout, so line tops, scroll positions and wrapped rows
 * have real values. Results are read from the fragment's views and from HighlightUtil's static
 * fields, which the base class resets before each test.
 */
package com.pelromex.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.editor.HighlightUtil;
import editor.EditorFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditingToolsTest extends EditorTestBase {

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static String lines(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            text.append(i == 30 ? "foo" : "line").append('\n');
        }
        return text.toString();
    }

    /**
     * Setting the search field's text is what starts the search; settle() lets highlighting and
     * scrolling finish.
     */
    private void search(String term) {
        editor().searchInput.setText(term);
        settle();
    }

    private void click(View view) {
        view.performClick();
        settle();
    }

    @Test
    public void searchHighlightsEveryMatchAndScrollsToTheFirst() {
        start();
        type(lines(60) + "foo foo");
        search("foo");
        assertEquals(3, HighlightUtil.matches.size());
        // A light span on each match and a dark one on the current match.
        assertEquals(4, editor().textEditor.getText().getSpans(0, text().length(), BackgroundColorSpan.class).length);
        // The first match sits thirty lines down, so showing it requires a positive scroll.
        assertTrue(editor().scrollView.getScrollY() > 0);
    }

    @Test
    public void nextAndPreviousMoveTheCurrentMatchAndWrap() {
        start();
        type("foo foo foo");
        search("foo");
        // Up moves forward. From match 0 it goes to 1, then 2, then wraps to 0. Down from 0 wraps
        // back to the last match, index 2.
        click(editor().arrowUpButton);
        assertEquals(1, HighlightUtil.currentIndex);
        click(editor().arrowUpButton);
        click(editor().arrowUpButton);
        assertEquals(0, HighlightUtil.currentIndex);
        click(editor().arrowDownButton);
        assertEquals(2, HighlightUtil.currentIndex);
    }

    @Test
    public void replaceReplacesTheCurrentMatchAndReplaceAllEveryLiteralMatch() {
        start();
        // In a regular expression the dot would also match the x in axb, so a result that leaves
        // axb untouched shows the term is taken literally.
        type("a.b axb a.b");
        search("a.b");
        editor().replaceInput.setText("Z");
        // Replace changes only the current match, which is the first one.
        click(editor().replaceButton);
        assertEquals("Z axb a.b", text());
        // Searching again rebuilds the match list after the text has changed.
        search("a.b");
        click(editor().replaceAllButton);
        assertEquals("Z axb Z", text());
        // The replacement is literal text, not a group reference.
        search("Z");
        // A dollar group and a trailing backslash are both special in a regex replacement string;
        // the expected text has them verbatim.
        editor().replaceInput.setText("$1\\");
        click(editor().replaceAllButton);
        assertEquals("$1\\ axb $1\\", text());
    }

    @Test
    public void undoThenRedoRestoreTheTextAndTheButtonsFollow() {
        start();
        type("a");
        // Each type() call is expected to be its own undo step, so two undos go from ab to a to
        // empty.
        type("b");
        // The history lives on the tab: it survives the view being rebuilt by a tab switch.
        menu(R.id.action_new);
        // Tapping the first title switches back to the first tab, which rebuilds its views.
        // editor() is read only afterwards so it names the fragment now showing.
        activity.titleRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        EditorFragment editor = editor();
        click(editor.undoButton);
        assertEquals("a", text());
        assertTrue(editor.redoButton.isEnabled());
        click(editor.undoButton);
        assertEquals("", text());
        assertFalse(editor.undoButton.isEnabled());
        click(editor.redoButton);
        click(editor.redoButton);
        assertEquals("ab", text());
        assertFalse(editor.redoButton.isEnabled());
        assertTrue(editor.undoButton.isEnabled());
    }

    @Test
    public void theSymbolRowInsertsAtTheCursor() {
        // Stored before start(). Per the toggle test, camel is stored inverted, so false means the
        // symbol row is shown.
        prefs().edit().putBoolean("isFirstTime", false).putBoolean("camel", false).commit();
        start();
        type("ab");
        editor().textEditor.setSelection(1);
        // The row's first symbol is an opening brace, inserted at the cursor between a and b.
        click(editor().recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("a{b", text());
    }

    @Test
    public void goToLineScrollsToThatLinesRowAndIgnoresBadInput() {
        prefs().edit().putBoolean("lineNumber", true).commit();
        start();
        type(lines(60));
        // Only 20 is valid. x is not a number and 0 and 99 lie outside the text's lines, so each
        // later attempt must leave the scroll where 20 put it.
        for (String input : new String[]{"20", "x", "0", "99"}) {
            menu(R.id.action_goto_line);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.lineToGo)).setText(input);
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(input, editor().textEditor.getLayout().getLineTop(19), editor().scrollView.getScrollY());
        }
    }

    @Test
    public void theGutterNumbersLogicalLines() {
        prefs().edit().putBoolean("lineNumber", true).commit();
        start();
        // A thousand w's wrap over several rows, so the second logical line starts on a later row.
        char[] longLine = new char[1000];
        Arrays.fill(longLine, 'w');
        type(new String(longLine) + "\nb\nc");
        Layout layout = editor().textEditor.getLayout();
        // A limit of -1 keeps trailing empty rows, so the gutter's row indexes line up with the
        // layout's rows.
        String[] rows = editor().lineNumberView.getText().toString().split("\n", -1);
        int second = layout.getLineForOffset(1001);
        assertTrue(second > 1);
        // The first row has a trailing space and continuation rows are blank; numbers count
        // logical lines, not wrapped rows.
        assertEquals("1 ", rows[0]);
        assertEquals("", rows[1]);
        assertEquals("2", rows[second]);
        assertEquals("3", rows[second + 1]);
    }

    @Test
    public void wordCountShowsWordsAndCharacters() {
        start();
        menu(R.id.action_word_count);
        assertEquals(View.VISIBLE, editor().characterCountContainer.getVisibility());
        // A double space still separates just two words. The count of 9 is three letters, two
        // spaces, three letters and the newline.
        type("one  two\n");
        assertEquals("Words: 2", editor().wordCountView.getText().toString());
        assertEquals("Characters: 9", editor().characterCountView.getText().toString());
        assertTrue(prefs().getBoolean("word_count", false));
    }

    @Test
    public void lineBreakEndsAndCountsFollowTheirRules() {
        start();
        // The list holds the index just after each break. In a\r\nb\nc the CRLF pair counts once
        // and ends at 3, and the LF ends at 5. A lone CR in a\rb ends at 2, and text without
        // breaks gives an empty list.
        assertEquals(Arrays.asList(3, 5), editor().findLineBreakEnds("a\r\nb\nc"));
        assertEquals(Arrays.asList(2), editor().findLineBreakEnds("a\rb"));
        assertTrue(editor().findLineBreakEnds("abc").isEmpty());
        // Space, tab and the blank line all separate words, giving a, b, c and d. The eight
        // characters include that whitespace.
        editor().updateCounts("a b\tc\n\nd");
        settle();
        assertEquals("Words: 4", editor().wordCountView.getText().toString());
        assertEquals("Characters: 8", editor().characterCountView.getText().toString());
    }

    @Test
    public void togglesActAndStoreTheirInvertedPreferences() {
        start();
        EditorFragment editor = editor();
        // Each view starts hidden. Its menu item shows it and checks the item, and false is then
        // stored under the view's key, so the stored value is the inverse of what is shown.
        View[] views = {editor.recyclerView, editor.replaceLayout, editor.miniToolbar};
        int[] items = {R.id.action_hide_camel, R.id.action_replace, R.id.action_mini_toolbar};
        String[] keys = {"camel", "replace", "enable_mini"};
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, views[i].getVisibility());
            menu(items[i]);
            assertEquals(View.VISIBLE, views[i].getVisibility());
            assertTrue(activity.optionsMenu.findItem(items[i]).isChecked());
            assertFalse(prefs().getBoolean(keys[i], true));
        }
        // Wrap starts checked. Turning it off is expected to give the editor a MATCH_PARENT width
        // and to store false.
        assertTrue(activity.isWrapChecked());
        menu(R.id.action_wrap);
        assertFalse(activity.isWrapChecked());
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, editor.textEditor.getLayoutParams().width);
        assertFalse(prefs().getBoolean("wrap_checked", true));
        // Read-only is not inverted: the flag is set, the editor loses focusability and true is
        // stored.
        menu(R.id.action_read_only);
        assertTrue(activity.readOnly);
        assertFalse(editor.textEditor.isFocusable());
        assertTrue(prefs().getBoolean("read_only", false));
    }
}
