// Stand-in for Play services' API base (not served here): the client telemetry features.
package a4;

public final class d_2 {
    public static final m3.d_2 a = new m3.d_2("CLIENT_TELEMETRY", 1L);
    public static final m3.d_2[] b = {a};
}
