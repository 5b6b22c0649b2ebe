// Stand-in for the User Messaging Platform (not served here): the form-load success listener, which shows the form.
package y2;

import android.app.Activity;

public final class o1_2 {
    public final Activity activity;
    public final y4.b_2.a_2 listener;

    public o1_2(Activity activity, y4.b_2.a_2 listener, int kind) {
        this.activity = activity;
        this.listener = listener;
    }

    public void a(y4.b_2 form) {
        form.a(activity, listener);
    }
}
