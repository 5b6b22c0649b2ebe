/*
 * Copies the font size slider position into a shared one-element array and into the dialog title
 * while the user drags. Nothing is saved here; the confirm listener reads the array later.
 */
package app.editor;

import android.widget.SeekBar;
import android.widget.TextView;

import com.pelromex.texteditor.R;

public class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener 
{
    public final SettingsFragment fragment;
    public final int[] currentFontSize;
    public final TextView textTitle;

    public FontSizeSeekListener(SettingsFragment fragment, int[] currentFontSize, TextView textTitle)
	{
        this.fragment = fragment;
        this.currentFontSize = currentFontSize;
        this.textTitle = textTitle;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The slider starts at size 8, so progress 0 gives size 8 and progress 6 gives 14, the
        // default.
        currentFontSize[0] = progress + 8;
        textTitle.setText(fragment.getString(R.string.font_size) + " " + currentFontSize[0]);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
