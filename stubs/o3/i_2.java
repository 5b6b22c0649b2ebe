// Stand-in for Play services' API base (not served here): the client settings (none are used).
package o3;

public final class i_2 {
}
