package app.editor;

import android.content.DialogInterface;

import com.pelromex.texteditor.MainActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The button in which is ignored; any click on this dialog passes the back press on to the activity's dispatcher.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
