package app.editor;

import com.pelromex.texteditor.AdProvider;

public final class EditorCallbackBridge implements y4.b_2.a_2 {

    public final AdProvider.AdListener editor;

    public EditorCallbackBridge(AdProvider.AdListener editor) {
        this.editor = editor;
    }

    /**
     * The result is forwarded unchanged. The editor must be an o0.ConsentCallback, otherwise the cast throws.
     */
    @Override
    public final void a(y4.e_2 result) {
        ((o0.ConsentCallback) this.editor).a(result);
    }
}
