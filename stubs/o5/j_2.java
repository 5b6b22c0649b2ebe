// Stand-in for Firebase Remote Config (not served here): the component that hands out the default Remote Config.
package o5;

import android.content.Context;

public class j_2 {

    private final Context context;
    private b_2 remoteConfig;

    public j_2(Context context) {
        this.context = context;
    }

    /** The default Remote Config, made on first use. */
    public synchronized b_2 c() {
        if (remoteConfig == null) {
            remoteConfig = new b_2(context);
        }
        return remoteConfig;
    }
}
