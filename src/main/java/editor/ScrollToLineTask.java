/*
 * Moves the fragment's scrollView, not the text editor itself, so that a layout row's top edge
 * sits at the top of the view.
 */
package editor;

import android.text.Layout;

/**
 * Scrolls the editor so that the given one-based row of its layout is at the top.
 */
public final class ScrollToLineTask implements Runnable {
    public final EditorFragment fragment;
    public final int line;

    public ScrollToLineTask(EditorFragment fragment, int line) {
        this.fragment = fragment;
        this.line = line;
    }

    @Override
    public final void run() {
        Layout layout = fragment.textEditor.getLayout();
        // The layout is null until the editor has been laid out; the scroll is then skipped.
        if (layout != null) {
            fragment.scrollView.scrollTo(0, layout.getLineTop(Math.max(line - 1, 0)));
        }
    }
}
