/*
 * Finishes consent gathering for MainActivity: it logs an error if there is one, starts ads when
 * they are ready, and refreshes the options menu.
 */
package o0;

import android.util.Log;

import com.pelromex.texteditor.AdProvider;
import com.pelromex.texteditor.MainActivity;

/**
 * Called once consent has been gathered, with the form error or null.
 */
public class ConsentCallback implements AdProvider.AdListener {

    public final MainActivity activity;

    public ConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void a(y4.e_2 error) {
        if (error != null) {
            // Logged as "code: message", for example "2: No network connection." when offline.
            Log.w("MainActivity", String.format("%s: %s", error.code, error.message));
        }
        if (activity.appManager.isAdReady()) {
            activity.initAds();
        }
        // Runs whether or not ads started, so menu items tied to consent always update.
        activity.invalidateOptionsMenu();
    }
}
