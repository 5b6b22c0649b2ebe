// Stand-in for Play services' API base (play-services-base is served, but its telemetry options keep private the API name that TelemetryServiceClient reads): told when a client has connected.
package p3;

public interface c_2 {
    void a();
}
