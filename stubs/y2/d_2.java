// Stand-in for the User Messaging Platform (not served here): reports "Privacy options are not available until consent is given." to a form-dismissed listener.
package y2;

public final class d_2 implements Runnable {
    public final y4.b_2.a_2 listener;

    public d_2(y4.b_2.a_2 listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new y4.e_2(3, "Privacy options are not available until consent is given."));
    }
}
