// Stand-in for Material's FAB internals (Material is served, but these are package-private there): the shadow drawable's shadow colour.
package u4;

public final class a_2 {
    public static final int b = 0x44000000;
}
