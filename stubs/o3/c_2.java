// Stand-in for Play services' API base (not served here): told when a client cannot connect.
package o3;

public interface c_2 {
    void a(Exception reason);
}
