/*
 * Looks up the current tab's fragment at run time rather than at construction, and opens the path
 * and URI there when one exists.
 */
package app.editor;

import android.net.Uri;
import android.widget.Toast;

import com.pelromex.texteditor.MainActivity;

import editor.EditorFragment;

/**
 * Same behaviour as OpenFileRunnable: opens the path and URI in the current tab's fragment.
 */
public final class OpenFileRunnableAlt implements Runnable
{
    public final MainActivity activity;
    public final String path;
    public final Uri uri;

    public OpenFileRunnableAlt(MainActivity activity, String path, Uri uri)
	{
        this.activity = activity;
        this.path = path;
        this.uri = uri;
    }

    @Override
    public final void run()
	{
        try {
            // The current index is read when run; a null fragment means nothing is opened.
            EditorFragment fragment = activity.editorFragments.get(activity.currentIndex);
            if (fragment != null) fragment.openFileAsync(path, uri);
        } catch (Exception e) {
            // Failures in the lookup or in openFileAsync end here: a stack trace plus a short
            // "Error: " toast, and the exception is not rethrown.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "Error: " + e, Toast.LENGTH_SHORT).show();
        }
    }
}
