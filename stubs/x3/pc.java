// Stand-in for the User Messaging Platform (not served here): reports "No consent information is available." to a form-dismissed listener.
package x3;

public final class pc implements Runnable {
    public final y4.b_2.a_2 listener;

    public pc(y4.b_2.a_2 listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new y4.e_2(1, "No consent information is available."));
    }
}
