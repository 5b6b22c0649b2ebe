// Stand-in for the User Messaging Platform (not served here): a consent form; showing it records consent as obtained.
package c4;

import android.app.Activity;
import android.util.Log;

public final class p_2 implements y4.b_2 {
    public final g1_2 info;

    p_2(g1_2 info) {
        this.info = info;
    }

    @Override
    public void a(Activity activity, y4.b_2.a_2 listener) {
        Log.i("UserMessagingPlatform", "Consent form shown.");
        info.status = 3;
        listener.a(null);
    }
}
