// Stand-in for Firebase Remote Config (not served here): the stored settings.
package p5;

import android.content.SharedPreferences;

public class c_2 {

    public final SharedPreferences a;

    public c_2(SharedPreferences preferences) {
        a = preferences;
    }
}
