/*
 * On f, wraps the editor listener in an EditorCallbackBridge and then takes one of two paths. It
 * either reports null to the bridge at once, or it loads a form whose outcome reaches the bridge
 * through the o1_2 listener or the x3.c_2 error callback. Both lookups go through
 * c4.a_2.a(activity), so the activity given at construction decides which state is read.
 */
package app.editor;

import android.app.Activity;

import c4.f1_2;
import c4.i0_2;

import java.util.Objects;

import com.pelromex.texteditor.AdProvider;

import x3.tk;

import y2.o1_2;

public final class ConsentUpdateSuccessListener implements y4.c_2.b_2 {

    public final Activity activity;
    public final AdProvider.AdListener editor;

    public ConsentUpdateSuccessListener(Activity activity, AdProvider.AdListener editor) {
        this.activity = activity;
        this.editor = editor;
    }

    /**
     * Takes no arguments, so every input comes from the activity and editor fixed in the
     * constructor.
     */
    @Override
    public final void f() {
        // One bridge serves every outcome, so the editor hears back the same way whichever branch
        // runs.
        EditorCallbackBridge bridge = new EditorCallbackBridge(editor);

        // When this check passes, the bridge receives null and no form is loaded.
        if (c4.a_2.a(activity).b().a()) {
            bridge.a(null);
        } else {
            c4.o_2 consentHolder = c4.a_2.a(activity).c();
            i0_2.a();
            o1_2 listener = new o1_2(activity, bridge, 10);
            x3.c_2 errorCallback = new x3.c_2(bridge, 15);
            // Throws NullPointerException here when c() gave no holder, before its form is read.
            Objects.requireNonNull(consentHolder);
            i0_2.a();
            c4.p_2 consentForm = (c4.p_2) consentHolder.c.get();
            // With no form available, error code 3 goes to errorCallback and loading stops before
            // any client is touched.
            if (consentForm == null) {
                f1_2 errorWrapper = new f1_2(3, "No available form can be built.");
                errorCallback.j(errorWrapper.a());
                return;
            }
            // The casts to tk and c4.n_2 fail with ClassCastException if these fields hold other
            // types.
            tk loadClient = (tk) consentHolder.a.a_5();
            // The form is stored on the client before the loader is taken from it. The loader then
            // reports to listener or errorCallback.
            loadClient.k = consentForm;
            c4.n_2 loader = (c4.n_2) loadClient.b().a.a_5();
            loader.b(listener, errorCallback);
        }
    }
}
