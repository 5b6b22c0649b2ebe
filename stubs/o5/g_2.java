// Stand-in for Firebase Remote Config (not served here): the settings.
package o5;

public class g_2 {

    /** Minimum fetch interval in seconds. */
    public final long a;

    public g_2(b_2 builder, Object unused) {
        // Unlike Firebase, these settings keep no fetch timeout, which Firebase sets to 60 seconds
        // by default.
        a = builder.a;
    }

    public static class b_2 {
        public long a = com.google.firebase.remoteconfig.internal.a_2.i;
    }
}
