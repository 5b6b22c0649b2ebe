// Stand-in for Play services' API base (play-services-base is served, but its telemetry options keep private the API name that TelemetryServiceClient reads): a call made on a connected client.
package o3;

import android.os.RemoteException;

public interface j_2<A, T> {
    void a(A client, T source) throws RemoteException;
}
