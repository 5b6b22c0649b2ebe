package app.editor;

import android.widget.Toast;

import com.pelromex.texteditor.MainActivity;

import request.Request;
import request.RequestError;

/**
 * Reports request failures to the user.
 */
public final class ErrorToastCallback implements Request.Callback 
{
    public final MainActivity activity;

    public ErrorToastCallback(MainActivity activity)
	{
        this.activity = activity;
    }

    @Override
    public final void onFinished(RequestError error) {
        // A null error means success, and nothing is shown.
        if (error != null) {
            Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
        }
    }
}
