// Stand-in for the User Messaging Platform (not served here): the consent information.
package c4;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class g1_2 implements y4.c_2 {
    /** Consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
    public volatile int status;
    public final Requester b = new Requester();
    public final o_2 c;
    public final Object d = new Object();
    public final Object e = new Object();
    public boolean f;
    public boolean g;
    public y4.d_2 h;

    g1_2(o_2 forms) {
        this.c = forms;
    }

    /** Whether ads may be requested. */
    public boolean a() {
        return status == 1 || status == 3;
    }

    public int b() {
        return status;
    }

    /** Marks a retry of the update as in progress or not. */
    public void c(boolean retrying) {
        synchronized (e) {
            g = retrying;
        }
    }

    /** Whether an update was requested. */
    public boolean d() {
        synchronized (d) {
            return f;
        }
    }

    public final class Requester {
        /** Updates the consent information; needs a network connection. */
        public void a(Activity activity, y4.d_2 request, y4.c_2.b_2 success, y4.c_2.a_2 failure) {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                i0_2.a.post(() -> failure.b(new y4.e_2(2, "No network connection.")));
                return;
            }
            // The platform asks its server; this stub sets status 2 unless it is 3 and always
            // offers a form.
            if (status != 3) {
                status = 2;
            }
            c.c.compareAndSet(null, new p_2(g1_2.this));
            i0_2.a.post(success::f);
        }
    }
}
