// Stand-in for Play services' API base (play-services-base is served, but its telemetry options keep private the API name that TelemetryServiceClient reads): the telemetry options (the API name, or null).
package p3;

public final class r_2 {
    public final String b;

    public r_2(String b) {
        this.b = b;
    }
}
