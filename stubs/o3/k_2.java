// Stand-in for Play services' API base (play-services-base is served, but its telemetry options keep private the API name that TelemetryServiceClient reads): a call for a task, with the features it needs.
package o3;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class k_2<A, R> {
    public final j_2<A, TaskCompletionSource<R>> a;
    public final boolean b;
    public final m3.d_2[] c;

    k_2(j_2<A, TaskCompletionSource<R>> a, boolean b, m3.d_2[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static final class a_2<A, R> {
        public j_2<A, TaskCompletionSource<R>> a;
        public boolean b = true;
        public m3.d_2[] c = new m3.d_2[0];

        public k_2<A, R> a() {
            return new k_2<>(a, b, c);
        }
    }
}
