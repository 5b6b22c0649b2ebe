/*
 * Keeps changes as a doubly linked chain of Entry objects. previous links are set when a change is
 * recorded and next links when it is undone, while Edits marks the undo and redo ends of the
 * chain. beforeTextChanged captures the text about to be replaced, and onTextChanged pairs it with
 * the inserted text and records an entry. step replays an entry in either direction with recording
 * switched off. The listener is updated after every recorded change and after every step.
 */
package undo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Records the changes of an EditText so they can be undone and redone. It registers itself on the
 * EditText it is built with; changes made while enabled is false are not recorded.
 */
public class UndoHistory implements TextWatcher {

    /**
     * Told after each change which of undo and redo is possible.
     */
    public interface Listener {
        void setUndoEnabled(boolean enabled);

        void setRedoEnabled(boolean enabled);
    }

    /**
     * One change: at start, before was replaced by after.
     */
    public static class Entry {
        public int start;
        public CharSequence before;
        public CharSequence after;
        public Entry previous;
        public Entry next;
    }

    /**
     * undoEntry is the next entry to undo, redoEntry the next to redo; either may be null.
     */
    public static class Edits {
        public Entry undoEntry;
        public Entry redoEntry;
    }

    public final Edits edits = new Edits();
    public final Listener listener;
    /**
     * Not final: step edits whichever view this holds, but only the constructor registers the
     * watcher.
     */
    public EditText editText;
    public boolean enabled = true;
    /**
     * Counts recorded changes only; step leaves it as it is.
     */
    public int changeCount = 0;
    public CharSequence before;
    /**
     * The text as the history last saw it. A change to this text, as restoring a recreated view
     * makes, is not recorded, and neither is one that puts back what it replaced, as
     * re-highlighting does.
     */
    public String text;

    public UndoHistory(EditText editText, Listener listener) {
        this.editText = editText;
        this.listener = listener;
        this.text = editText.getText().toString();
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (enabled) {
            // Copied with toString so that later edits to the buffer cannot alter it; for a pure
            // insertion count is 0 and the copy is empty.
            before = s.subSequence(start, start + count).toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int removed, int added) {
        CharSequence inserted = s.subSequence(start, start + added).toString();
        // Because step turns enabled off, its own replace never records itself as a new change.
        if (!enabled || inserted.equals(before) || s.toString().equals(text)) {
            return;
        }
        text = s.toString();
        Entry entry = new Entry();
        entry.start = start;
        entry.before = before;
        entry.after = inserted;
        entry.previous = edits.undoEntry;
        edits.undoEntry = entry;
        // A new change discards anything that could be redone: after two undos and then a
        // keystroke, both undone entries are lost.
        edits.redoEntry = null;
        changeCount++;
        listener.setUndoEnabled(true);
        listener.setRedoEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Undoes the last change when undo is true, otherwise redoes the last undone one.
     */
    public void step(boolean undo) {
        Entry entry = undo ? edits.undoEntry : edits.redoEntry;
        if (entry != null) {
            CharSequence from = undo ? entry.after : entry.before;
            CharSequence to = undo ? entry.before : entry.after;
            // Recording is off during the replace so that this watcher skips it. text is refreshed
            // before recording is switched back on, so the next change is compared against the
            // replayed text.
            enabled = false;
            // Example: type "a" at 0 and then "b" at 1. Undo takes the "b" entry, replaces 1 to 2
            // with nothing to leave "a", and puts the cursor at 1. Redo then replaces 1 to 1 with
            // "b".
            editText.getText().replace(entry.start, entry.start + from.length(), to);
            editText.setSelection(entry.start + to.length());
            text = editText.getText().toString();
            enabled = true;
            if (undo) {
                // The undone entry becomes the head of the redo chain, keeping the old head in
                // next so that repeated undos stack.
                entry.next = edits.redoEntry;
                edits.redoEntry = entry;
                edits.undoEntry = entry.previous;
            } else {
                // Redo moves the entry back to the undo end and advances the redo end along next.
                edits.redoEntry = entry.next;
                edits.undoEntry = entry;
            }
        }
        // Runs even when there was nothing to step, so the listener always reflects the current
        // ends.
        listener.setUndoEnabled(edits.undoEntry != null);
        listener.setRedoEnabled(edits.redoEntry != null);
    }
}
