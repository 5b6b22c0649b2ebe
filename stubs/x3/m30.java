// Stand-in for the Google Mobile Ads SDK (not served here): the SDK log.
package x3;

import android.util.Log;

public final class m30 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
