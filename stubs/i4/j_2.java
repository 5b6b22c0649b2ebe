// Stand-in for the Play services Task API (not served here): a task completion source.
package i4;

public class j_2<TResult> {

    /** The task this source completes. */
    public final i_2<TResult> a = new i_2<>();

    /** Completes the task with a result. */
    public void b(TResult result) {
        if (a.finish(result, null)) {
            a.runWaiting();
        }
    }

    /** Fails the task. */
    public void a(Exception e) {
        if (a.finish(null, e)) {
            a.runWaiting();
        }
    }

    /** Completes the task as the other task completes. */
    void follow(i_2<TResult> other) {
        other.whenDone(() -> {
            if (other.m()) {
                b(other.j());
            } else {
                a(other.error());
            }
        });
    }
}
