// Stand-in for Play services' API base (play-services-base is served, but its telemetry options keep private the API name that TelemetryServiceClient reads): the client settings (none are used).
package o3;

public final class i_2 {
}
