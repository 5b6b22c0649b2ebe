// Stand-in for the User Messaging Platform (not served here): the success listener of a retried update.
package x3;

public final class nb1 implements y4.c_2.b_2 {
    public final c4.g1_2 info;

    public nb1(c4.g1_2 info, int kind) {
        this.info = info;
    }

    @Override
    public void f() {
        info.c(false);
    }
}
