// Stand-in for Material's FAB internals (not served here): the view whose shadow an implementation draws.
package u4;

public interface b_2 {
}
