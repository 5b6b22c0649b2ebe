// Stand-in for the User Messaging Platform (not served here): reports "The privacy options form is not loaded yet." to a form-dismissed listener.
package w2;

public final class j3_2 implements Runnable {
    public final y4.b_2.a_2 listener;

    public j3_2(y4.b_2.a_2 listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new y4.e_2(4, "The privacy options form is not loaded yet."));
    }
}
