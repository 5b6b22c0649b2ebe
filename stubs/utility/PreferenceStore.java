// Stand-in for the utility library (served inside the file-browser library, but these members are private there): a named preferences store, one per name.
package utility;

import android.content.SharedPreferences;

import com.blankj.molihuan.utilcode.util.g_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PreferenceStore {
    public static final Map<String, PreferenceStore> instances = new ConcurrentHashMap<>();

    public final SharedPreferences preferences;

    public PreferenceStore(String name, int mode) {
        try {
            preferences = g_2.o.application().getSharedPreferences(name, mode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
