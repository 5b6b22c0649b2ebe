package app.editor;

import android.net.Uri;
import android.widget.Toast;

import com.pelromex.texteditor.MainActivity;

import editor.EditorFragment;

/**
 * Passes text and URI to the current tab's fragment. A missing fragment does nothing.
 */
public final class SaveTextRunnable implements Runnable
{
    public final MainActivity activity;
    public final String text;
    public final Uri uri;

    public SaveTextRunnable(MainActivity activity, String text, Uri uri)
	{
        this.activity = activity;
        this.text = text;
        this.uri = uri;
    }

    @Override
    public final void run()
	{
        try {
            EditorFragment fragment = activity.editorFragments.get(activity.currentIndex);
            if (fragment != null) fragment.openFileAsync(text, uri);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "Error: " + e, Toast.LENGTH_SHORT).show();
        }
    }
}
