// Stand-in for Play services' API base (not served here): a client that logs telemetry data.
package p3;

public interface q_2 {
    i4.i_2<Void> d(p_2 data);
}
