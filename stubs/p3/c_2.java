// Stand-in for Play services' API base (not served here): told when a client has connected.
package p3;

public interface c_2 {
    void a();
}
