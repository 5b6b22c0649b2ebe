/*
 * Finishes the given activity when the view this listener is attached to is clicked, which closes
 * that screen.
 */
package app.editor;

import android.view.View;

import com.pelromex.texteditor.MainActivity;

public class CloseActivityListener implements View.OnClickListener 
{
    public final MainActivity activity;

    public CloseActivityListener(MainActivity activity)
	{
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
	{
        activity.finish();
    }
}
