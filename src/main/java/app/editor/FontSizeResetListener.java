/*
 * Restores the default font size of 14. It stores 14 under "fontSize", shows 14 in the preference
 * summary, and dismisses the dialog, so any size picked on the slider is not saved.
 */
package app.editor;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.pelromex.texteditor.R;

public final class FontSizeResetListener implements View.OnClickListener 
{
    public final SettingsFragment fragment;
    public final SharedPreferences.Editor editor;
    public final AlertDialog dialog;
	
	public FontSizeResetListener(SettingsFragment fragment, int originalFontSize, SharedPreferences.Editor editor, AlertDialog dialog)
	{
        this.fragment = fragment;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        editor.putInt("fontSize", 14);
        editor.apply();
        // The summary is built from the same literal that was stored, so it stays in step only
        // while both use 14.
        fragment.fontSizePref.setSummary(fragment.getString(R.string.font_size_sum) + " 14");
        dialog.dismiss();
    }
}
