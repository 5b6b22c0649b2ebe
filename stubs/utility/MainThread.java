// Stand-in for the utility library (served inside the file-browser library, but these members are private there): a handler on the main thread.
package utility;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
