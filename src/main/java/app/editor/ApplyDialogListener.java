/*
 * Saves the current tab when a dialog button is pressed. It takes the tab state and editor
 * fragment at the activity's current index, clears the tab's modified flag, and then either
 * creates a new document or saves over the existing file.
 */
package app.editor;

import android.content.DialogInterface;

import com.pelromex.texteditor.MainActivity;

import editor.EditorFragment;

import tabs.TabState;

public final class ApplyDialogListener implements DialogInterface.OnClickListener 
{
    public final MainActivity activity;

    public ApplyDialogListener(MainActivity activity)
	{
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
	{
        TabState tab = activity.documentStates.get(activity.currentIndex);
        if (tab != null) {
            tab.modified = false;
            EditorFragment fragment = activity.editorFragments.get(activity.currentIndex);
            // A tab with no uri has never been written, so it goes through document creation
            // instead of a save.
            if (tab.uri == null) {
                fragment.createDocument();
            } else {
                fragment.saveFile();
            }
        }
        // Runs even when no tab state exists at the current index, so the activity's modified flag
        // is cleared either way.
        activity.setModified(false);
    }
}
