// Stand-in for the User Messaging Platform (not served here): reloads the form after the privacy options form was shown.
package y2;

public final class e_2 implements Runnable {
    public final c4.o_2 holder;

    public e_2(c4.o_2 holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.d.set(holder.c.get());
    }
}
