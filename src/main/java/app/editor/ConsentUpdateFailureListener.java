/*
 * Hands every event its b callback receives to the wrapped listener's ConsentCallback.a, which
 * logs a non-null event as a warning, starts ads when ready and refreshes the options menu.
 */
package app.editor;

import com.pelromex.texteditor.AdProvider;

public final class ConsentUpdateFailureListener implements y4.c_2.a_2 {

    /**
     * Typed as AdProvider.AdListener but used here only through the ConsentCallback cast.
     */
    public final AdProvider.AdListener editor;

    public ConsentUpdateFailureListener(AdProvider.AdListener editor) {
        this.editor = editor;
    }

    /**
     * The event is forwarded unchanged. The editor must be an o0.ConsentCallback, otherwise the cast throws.
     */
    @Override
    public final void b(y4.e_2 event) {
        ((o0.ConsentCallback) this.editor).a(event);
    }
}
