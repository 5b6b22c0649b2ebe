/*
 * Commits the font size chosen in the picker dialog. It writes the value in slot 0 of the shared
 * array to the "fontSize" preference, updates the preference summary, and closes the dialog.
 */
package app.editor;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.pelromex.texteditor.R;

public final class FontSizeConfirmListener implements View.OnClickListener 
{
    public final SettingsFragment fragment;
    /**
     * The seek listener writes the live slider value into this array, so reading it at click time
     * gets the last slider position.
     */
    public final int[] fontSize;
    public final SharedPreferences.Editor editor;
    public final AlertDialog dialog;

    public FontSizeConfirmListener(SettingsFragment fragment, int originalFontSize, SharedPreferences.Editor editor, int[] fontSize, AlertDialog dialog)
	{
        this.fragment = fragment;
        this.editor = editor;
        this.fontSize = fontSize;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        editor.putInt("fontSize", fontSize[0]);
        editor.apply();
        fragment.fontSizePref.setSummary(fragment.getString(R.string.font_size_sum) + " " + fontSize[0]);
        dialog.dismiss();
    }
}
