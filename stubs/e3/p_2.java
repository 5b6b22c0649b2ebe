// Stand-in for Firebase Remote Config (not served here): stores the settings' minimum fetch interval.
package e3;

import java.util.concurrent.Callable;

public class p_2 implements Callable<Void> {

    public final o5.b_2 a;
    public final o5.g_2 b;

    public p_2(o5.b_2 remoteConfig, o5.g_2 settings, int unused) {
        a = remoteConfig;
        b = settings;
    }

    @Override
    public Void call() {
        a.f.g.a.edit().putLong("minimum_fetch_interval_in_seconds", b.a).commit();
        return null;
    }
}
