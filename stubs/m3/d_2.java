// Stand-in for Play services' API base (play-services-base is served, but its telemetry options keep private the API name that TelemetryServiceClient reads): a feature, by name and version.
package m3;

public final class d_2 {
    public final String a;
    public final long b;

    public d_2(String a, long b) {
        this.a = a;
        this.b = b;
    }
}
