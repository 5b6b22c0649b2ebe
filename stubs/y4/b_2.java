// Stand-in for the User Messaging Platform (not served here): a consent form.
package y4;

import android.app.Activity;

public interface b_2 {
    void a(Activity activity, a_2 listener);

    /** Told when the form is dismissed; null error means it closed normally. */
    interface a_2 {
        void a(e_2 error);
    }
}
