/*
 * Reads EXTRA_STREAM and EXTRA_TEXT from the intent when run and applies one of them to the
 * EditorFragment of the tab current at that moment; an intent with neither changes nothing.
 */
package app.editor;

import android.content.Intent;
import android.net.Uri;

import com.pelromex.texteditor.MainActivity;

import editor.EditorFragment;

/**
 * Puts what an ACTION_SEND intent shares into the current tab: a shared file is loaded, shared
 * text is put into the editor.
 */
public final class ShowIntentRunnable implements Runnable {
    public final MainActivity activity;
    public final Intent intent;

    public ShowIntentRunnable(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        EditorFragment fragment = activity.editorFragments.get(activity.currentIndex);
        // Both extras are read, but a stream wins over text when the intent carries both.
        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (stream != null) {
            // When getDocumentPath yields null, for example a content URI whose provider has no
            // _data column, the URI's own path part is stored instead.
            String path = UriUtils.getDocumentPath(activity.getApplicationContext(), stream);
            fragment.loadFileFromUri(stream, path != null ? path : stream.getPath());
        } else if (text != null) {
            // The shared text replaces the editor's whole content rather than being inserted at
            // the cursor.
            fragment.textEditor.setText(text);
        }
    }
}
