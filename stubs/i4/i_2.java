// Stand-in for the Play services Task API (not served here): a task that completes once, with a result or an exception.
package i4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class i_2<TResult> {

    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    /** isComplete */
    public synchronized boolean l() {
        return complete;
    }

    /** isSuccessful */
    public synchronized boolean m() {
        return complete && exception == null;
    }

    /** getResult */
    public synchronized TResult j() {
        if (!complete || exception != null) {
            throw new IllegalStateException("Task is not successful", exception);
        }
        return result;
    }

    /** continueWithTask: runs the continuation on the executor once this task completes. */
    public <R> i_2<R> h(Executor executor, a_2<TResult, i_2<R>> continuation) {
        j_2<R> source = new j_2<>();
        whenDone(() -> executor.execute(() -> {
            try {
                source.follow(continuation.a(this));
            } catch (Exception e) {
                source.a(e);
            }
        }));
        return source.a;
    }

    /** onSuccessTask, run on the thread that completes this task. */
    public <R> i_2<R> n(h_2<? super TResult, R> continuation) {
        return o(Runnable::run, continuation);
    }

    /** onSuccessTask: a failure passes through; a result goes to the continuation on the executor. */
    public <R> i_2<R> o(Executor executor, h_2<? super TResult, R> continuation) {
        j_2<R> source = new j_2<>();
        whenDone(() -> {
            if (!m()) {
                source.a(exception);
                return;
            }
            executor.execute(() -> {
                try {
                    source.follow(continuation.a(result));
                } catch (Exception e) {
                    source.a(e);
                }
            });
        });
        return source.a;
    }

    /** addOnCompleteListener: calls the listener on the main thread, unless the activity is gone by then. */
    public i_2<TResult> b(Activity activity, d_2<TResult> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        whenDone(() -> main.post(() -> {
            if (!activity.isDestroyed()) {
                listener.b(this);
            }
        }));
        return this;
    }

    synchronized boolean finish(TResult value, Exception error) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = error;
        return true;
    }

    synchronized Exception error() {
        return exception;
    }

    void whenDone(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    void runWaiting() {
        List<Runnable> actions;
        synchronized (this) {
            actions = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
