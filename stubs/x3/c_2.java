// Stand-in for the User Messaging Platform (not served here): the form-load failure listener.
package x3;

public final class c_2 {
    public final y4.b_2.a_2 listener;

    public c_2(y4.b_2.a_2 listener, int kind) {
        this.listener = listener;
    }

    public void j(y4.e_2 error) {
        listener.a(error);
    }
}
