/*
 * Dismisses whatever dialog it is attached to. It holds no state, so the one shared instance can
 * serve any dialog.
 */
package app.editor;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener 
{
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
