/*
 * Plain fields with no logic; each tab's owner reads and writes them directly.
 */
package tabs;

import android.net.Uri;

import undo.UndoHistory;

/**
 * The document of one tab: where it is stored, whether it has unsaved edits, and its undo
 * history, which outlives the tab's editor view.
 */
public class TabState {
    public String path;
    public Uri uri;
    public boolean modified;
    /**
     * Named watcher because the UndoHistory registers itself as the editor's text watcher.
     */
    public UndoHistory watcher;
}
