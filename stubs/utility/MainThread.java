// Stand-in for the utility library (not served here): a handler on the main thread.
package utility;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
