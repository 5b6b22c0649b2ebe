// Stand-in for Material's FAB internals (Material is served, but these are package-private there): the view whose shadow an implementation draws.
package u4;

public interface b_2 {
}
