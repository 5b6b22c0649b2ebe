package app.editor;

import android.net.Uri;
import android.widget.Toast;

import com.pelromex.texteditor.MainActivity;

import editor.EditorFragment;

/**
 * Same behaviour as SaveTextRunnable: hands text and URI to the current tab's fragment.
 */
public final class SaveTextRunnableAlt implements Runnable
{
    public final MainActivity activity;
    public final String text;
    public final Uri uri;

    public SaveTextRunnableAlt(MainActivity activity, String text, Uri uri)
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
