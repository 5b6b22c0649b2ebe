/*
 * Shows an error's message as a short toast over the activity. A null error shows nothing, so the
 * callback can be invoked with null when there is nothing to report.
 */
package app.editor;

import android.widget.Toast;

import com.pelromex.texteditor.MainActivity;

import y4.b_2;
import y4.e_2;

public final class ErrorToastCallback implements b_2.a_2 
{
    public final MainActivity activity;

    public ErrorToastCallback(MainActivity activity)
	{
        this.activity = activity;
    }

    @Override
    public final void a(e_2 error) {
        if (error != null) {
            Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
        }
    }
}
