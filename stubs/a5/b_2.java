// Stand-in for Firebase (not served here): the app's components, looked up by type.
package a5;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    private final Map<Class<?>, Object> components = new HashMap<>();

    b_2(Context context) {
        if (context != null) {
            components.put(o5.j_2.class, new o5.j_2(context));
        }
    }

    /** get: the component registered for the type, or null. */
    public Object b(Class<?> type) {
        return components.get(type);
    }
}
