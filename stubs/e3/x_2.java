// Stand-in for Play services' API base (play-services-base is served, but its telemetry options keep private the API name that TelemetryServiceClient reads): the remote calls, chosen by number.
package e3;

import android.os.RemoteException;

import app.telemetry.TelemetryServiceClient;
import app.telemetry.TelemetryServiceProxy;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class x_2 implements o3.j_2<Object, TaskCompletionSource<Void>> {
    public final Object a;
    public final int b;

    public x_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void a(Object client, TaskCompletionSource<Void> source) throws RemoteException {
        if (b != 1) {
            throw new IllegalArgumentException("Unknown call " + b);
        }
        // 1: log the telemetry data on the telemetry service, then complete the task.
        ((TelemetryServiceProxy) ((TelemetryServiceClient) client).service()).log((p3.p_2) a);
        source.setResult(null);
    }
}
