// Stand-in for Play services' API base (play-services-base is served, but its telemetry options keep private the API name that TelemetryServiceClient reads): a client that logs telemetry data.
package p3;

import com.google.android.gms.tasks.Task;

public interface q_2 {
    Task<Void> d(p_2 data);
}
