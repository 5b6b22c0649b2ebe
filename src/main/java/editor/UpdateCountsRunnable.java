/*
 * Takes counts that were already computed and writes both into the fragment's labels when run; it
 * does no counting itself.
 */
package editor;

import com.pelromex.texteditor.R;

/**
 * Shows the character and word counts; runs on the UI thread.
 */
public final class UpdateCountsRunnable implements Runnable {
    public final EditorFragment fragment;
    public final int characterCount;
    public final int wordCount;

    public UpdateCountsRunnable(EditorFragment fragment, int characterCount, int wordCount) {
        this.fragment = fragment;
        this.characterCount = characterCount;
        this.wordCount = wordCount;
    }

    @Override
    public final void run() {
        // Each label is the localized string, a space, then the number; a word count of 12 shows
        // the words string followed by " 12".
        fragment.characterCountView.setText(fragment.getString(R.string.characters) + " " + characterCount);
        fragment.wordCountView.setText(fragment.getString(R.string.words) + " " + wordCount);
    }
}
