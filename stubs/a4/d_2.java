// Stand-in for Play services' API base (play-services-base is served, but its telemetry options keep private the API name that TelemetryServiceClient reads): the client telemetry features.
package a4;

public final class d_2 {
    public static final m3.d_2 a = new m3.d_2("CLIENT_TELEMETRY", 1L);
    public static final m3.d_2[] b = {a};
}
