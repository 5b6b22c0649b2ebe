// Stand-in for the User Messaging Platform (not served here): the failure listener of a retried update.
package c4;

public final class j_2 implements y4.c_2.a_2 {
    public final g1_2 info;

    public j_2(g1_2 info) {
        this.info = info;
    }

    @Override
    public void b(y4.e_2 error) {
        info.c(false);
    }
}
