/*
 * Holds the dialog to close and an action number; a click on the view the listener is set on
 * closes that dialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancels its dialog when the view is clicked.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int action;

    public DialogActionListener(AlertDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Uses cancel rather than dismiss, so any cancel listener set on the dialog runs as well.
        dialog.cancel();
    }
}
