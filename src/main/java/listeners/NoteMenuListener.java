/*
 * Handles the note popup menu. Only the delete item acts: it removes one entry from notesPrefs and
 * reloads the list.
 */
package listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.pelromex.texteditor.R;
import com.pelromex.texteditor.notes.NotesActivity;

import java.util.ArrayList;

/**
 * Acts on the note at position, in the order NotesActivity.loadNotes lists "MyNotes".
 */
public final class NoteMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final NotesActivity activity;
    public final int position;

    public NoteMenuListener(NotesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves every other item to other handlers.
        if (item.getItemId() != R.id.action_delete_note) {
            return false;
        }
        // The key is found by the iteration order of getAll's key set, so it matches the tapped
        // row only while loadNotes lists the notes in that same order.
        String key = new ArrayList<>(activity.notesPrefs.getAll().keySet()).get(position);
        // apply writes to disk later, but the in-memory preferences change at once, so loadNotes
        // right after no longer sees the key.
        activity.notesPrefs.edit().remove(key).apply();
        activity.loadNotes();
        return true;
    }
}
