// Stand-in for Play services' API base (not served here): a call for a task, with the features it needs.
package o3;

public final class k_2<A, R> {
    public final j_2<A, i4.j_2<R>> a;
    public final boolean b;
    public final m3.d_2[] c;

    k_2(j_2<A, i4.j_2<R>> a, boolean b, m3.d_2[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static final class a_2<A, R> {
        public j_2<A, i4.j_2<R>> a;
        public boolean b = true;
        public m3.d_2[] c = new m3.d_2[0];

        public k_2<A, R> a() {
            return new k_2<>(a, b, c);
        }
    }
}
