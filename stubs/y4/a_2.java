// Stand-in for the User Messaging Platform (not served here): the debug settings of a consent request.
package y4;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<String> testDeviceIds;

    a_2(a_3 builder) {
        this.testDeviceIds = new ArrayList<>(builder.a);
    }

    public static final class a_3 {
        /**
         * No debug geography here, unlike UMP's ConsentDebugSettings.
         */
        public final List<String> a = new ArrayList<>();

        public a_3(Context context) {
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
