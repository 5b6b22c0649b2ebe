// Stand-in for Play services' API base (not served here): the telemetry options (the API name, or null).
package p3;

public final class r_2 {
    public final String b;

    public r_2(String b) {
        this.b = b;
    }
}
