// Stand-in for Play services' API base (play-services-base is served, but its telemetry options keep private the API name that TelemetryServiceClient reads): told when a client cannot connect.
package o3;

public interface c_2 {
    void a(Exception reason);
}
