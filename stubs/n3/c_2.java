// Stand-in for Play services' API base (play-services-base is served, but its telemetry options keep private the API name that TelemetryServiceClient reads): an API handle that runs calls on a connected client.
package n3;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import o3.k_2;

public abstract class c_2<O> {

    /** Settings of the handle. */
    public static final class a_2 {
        public static final a_2 b = new a_2();
    }

    private final Context context;
    private final n3.a_2<O> api;
    private final O options;

    public c_2(Context context, n3.a_2<O> api, O options, a_2 settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /**
     * Builds a client, connects it to its service and, once connected, runs the call on it if the
     * service offers every feature the call declares. The task fails when any of this fails.
     */
    @SuppressWarnings("unchecked")
    public <A, R> Task<R> c(int method, k_2<A, R> call) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        p3.f_2[] client = new p3.f_2[1];
        // Each call builds, connects and then disconnects its own client, unlike Play services,
        // which keeps clients connected and shared through its API manager; the method number and
        // call.b are ignored here.
        client[0] = api.b.a(context, Looper.getMainLooper(), new o3.i_2(), options, () -> {
            try {
                for (m3.d_2 needed : call.c) {
                    boolean offered = false;
                    for (m3.d_2 feature : client[0].r()) {
                        offered |= feature.a.equals(needed.a) && feature.b >= needed.b;
                    }
                    if (!offered) {
                        throw new IllegalStateException("Missing feature " + needed.a);
                    }
                }
                call.a.a((A) client[0], source);
            } catch (Exception e) {
                source.setException(e);
            } finally {
                client[0].disconnect();
            }
        }, source::setException);
        client[0].connect();
        return source.getTask();
    }
}
