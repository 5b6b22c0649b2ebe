// Stand-in for the Google Mobile Ads SDK (not served here): the SDK log.
package internal;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
