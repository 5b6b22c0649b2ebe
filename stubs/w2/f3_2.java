// Stand-in for the User Messaging Platform (not served here): reports "No consent information update has completed yet." to a form-dismissed listener.
package w2;

public final class f3_2 implements Runnable {
    public final y4.b_2.a_2 listener;

    public f3_2(y4.b_2.a_2 listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new y4.e_2(2, "No consent information update has completed yet."));
    }
}
