// Stand-in for the User Messaging Platform (not served here): the form loader.
package c4;

public final class n_2 {
    public final o_2 holder;
    public final p_2 form;

    public n_2(o_2 holder, p_2 form) {
        this.holder = holder;
        this.form = form;
    }

    /** Loads the form, keeps it for later showing and hands it to the listener. */
    public void b(y2.o1_2 listener, x3.c_2 failure) {
        // The failure listener is never called here.
        holder.d.set(form);
        i0_2.a.post(() -> listener.a(form));
    }
}
