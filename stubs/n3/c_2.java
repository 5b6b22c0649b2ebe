// Stand-in for Play services' API base (not served here): an API handle that runs calls on a connected client.
package n3;

import android.content.Context;
import android.os.Looper;

import i4.i_2;
import i4.j_2;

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
    public <A, R> i_2<R> c(int method, k_2<A, R> call) {
        j_2<R> source = new j_2<>();
        p3.f_2[] client = new p3.f_2[1];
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
                source.a(e);
            } finally {
                client[0].disconnect();
            }
        }, source::a);
        client[0].connect();
        return source.a;
    }
}
