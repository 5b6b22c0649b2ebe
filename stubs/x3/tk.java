// Stand-in for the User Messaging Platform (not served here): the form-load client; k is the form to load.
package x3;

public final class tk {
    public final c4.o_2 holder;
    public c4.p_2 k;
    public final c4.o_2.Provider a;

    public tk(c4.o_2 holder) {
        this.holder = holder;
        this.a = () -> new c4.n_2(holder, k);
    }

    /** The client's loader component. */
    public tk b() {
        return this;
    }
}
