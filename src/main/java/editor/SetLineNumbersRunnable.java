/*
 * Carries line-number text built elsewhere to the fragment's lineNumberView.
 */
package editor;

/**
 * Puts the built line numbers into the gutter; runs on the UI thread.
 */
public final class SetLineNumbersRunnable implements Runnable {
    public final EditorFragment fragment;
    /**
     * Kept by reference, so changes made to the builder before run are what gets shown.
     */
    public final StringBuilder lineNumberText;

    public SetLineNumbersRunnable(EditorFragment fragment, StringBuilder lineNumberText) {
        this.fragment = fragment;
        this.lineNumberText = lineNumberText;
    }

    @Override
    public final void run() {
        fragment.lineNumberView.setText(lineNumberText);
    }
}
