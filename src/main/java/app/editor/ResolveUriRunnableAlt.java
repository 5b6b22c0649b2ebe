/*
 * Resolves a content uri to a path and opens it in the current tab's editor fragment. Google and
 * media uris go through UriUtils.getDocumentPath. A WhatsApp media uri loads straight away using
 * the uri's own path. All others go through UriUtils.getPath, and the call used for loading
 * depends on the SDK level.
 */
package app.editor;

import android.net.Uri;
import android.os.Build;

import com.pelromex.texteditor.MainActivity;

import editor.EditorFragment;

public final class ResolveUriRunnableAlt implements Runnable
{
    public final MainActivity activity;
	public final Uri uri;

    public ResolveUriRunnableAlt(MainActivity activity, Uri uri)
	{
        this.activity = activity;
		this.uri = uri;
    }

    @Override
    public final void run()
	{	
		Uri parsed = uri;
        // Can be null for the current index; the loads are skipped in that case, but the path is
        // still resolved.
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

        // From API level R the file is loaded through the uri together with the path; below R it
        // is loaded from the path with the uri alongside.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (fragment != null) fragment.loadFileFromUri(uri, path);
        } else {
            if (fragment != null) fragment.loadFileFromPath(path, parsed);
        }
    }
}
