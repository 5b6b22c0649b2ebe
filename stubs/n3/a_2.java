// Stand-in for Play services' API base (play-services-base is served, but its telemetry options keep private the API name that TelemetryServiceClient reads): an API, its client builder and its key.
package n3;

import android.content.Context;
import android.os.Looper;

public final class a_2<O> {
    public final String a;
    public final b_2<?, O> b;
    public final f_2<?> c;

    public a_2(String a, b_2<?, O> b, f_2<?> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Builds the client that talks to the API's service. */
    public abstract static class b_2<C extends p3.f_2, O> {
        public abstract C a(Context context, Looper looper, o3.i_2 settings, O options,
                p3.c_2 connectionCallbacks, o3.c_2 connectionFailedListener);
    }

    /** The key of the API's client. */
    public static final class f_2<C> {
    }
}
