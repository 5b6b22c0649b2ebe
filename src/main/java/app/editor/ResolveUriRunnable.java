/*
 * Turns a content uri into a file path and loads it into the editor fragment of the current tab.
 * Uris whose text contains certain provider markers use UriUtils.getDocumentPath. A WhatsApp media
 * uri uses its own path and loads at once. Any other uri uses UriUtils.getPath, and the load call
 * then depends on the Android version.
 */
package app.editor;

import android.net.Uri;
import android.os.Build;

import com.pelromex.texteditor.MainActivity;

import editor.EditorFragment;

public final class ResolveUriRunnable implements Runnable
{
    public final MainActivity activity;
	public final Uri uri;

    public ResolveUriRunnable(MainActivity activity, Uri uri)
	{
        this.activity = activity;
		this.uri = uri;
    }

    @Override
    public final void run()
	{	
		Uri parsed = uri;
        // May be null at the current index; each load call checks for that, while path resolution
        // still runs.
        EditorFragment fragment = activity.editorFragments.get(activity.currentIndex);
        String path;

        if (uri.toString().contains("//com.google.android") || uri.toString().contains("content://0@media")) {
            path = UriUtils.getDocumentPath(activity.getApplicationContext(), uri);
        } 
        else if (uri.toString().contains("content://com.whatsapp.provider.media")) {
			path = parsed.getPath();
			if (fragment != null) fragment.loadFileFromUri(uri, path);
			return;
        }
        else { 
			path = UriUtils.getPath(activity.getApplicationContext(), uri);
		}

        // On Android 11 and later the file is loaded through the uri, with the resolved path
        // passed along; earlier versions load from the path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (fragment != null) fragment.loadFileFromUri(uri, path);
        } else {
            if (fragment != null) fragment.loadFileFromPath(path, parsed);
        }
    }
}
