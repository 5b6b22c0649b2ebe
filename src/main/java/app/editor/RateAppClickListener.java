/*
 * Opens this app's store page so the user can rate it. It first tries a market: link built from
 * the package name. If no app can handle that link, it opens the same page over https instead.
 */
package app.editor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelromex.texteditor.MainActivity;

public class RateAppClickListener implements View.OnClickListener 
{
    public final MainActivity activity;

    public RateAppClickListener(MainActivity activity)
	{
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(
                new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())
                )
            );
        } catch (ActivityNotFoundException e) {
            activity.startActivity(
                new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())
                )
            );
        }
    }
}
