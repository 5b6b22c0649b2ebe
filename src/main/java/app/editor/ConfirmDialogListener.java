/*
 * Closes the activity's current tab when a dialog button is pressed. The button index is ignored,
 * so any button given this listener closes the tab.
 */
package app.editor;

import android.content.DialogInterface;

import com.pelromex.texteditor.MainActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener 
{
    public final MainActivity activity;
    
    public ConfirmDialogListener(MainActivity activity)
	{
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.closeCurrentTab();
    }
}
