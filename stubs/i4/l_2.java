// Stand-in for the Play services Task API (not served here): making tasks.
package i4;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l_2 {

    private l_2() {
    }

    /** call: runs the callable on the executor; the task gets its result or its exception. */
    public static <T> i_2<T> a(Executor executor, Callable<T> callable) {
        j_2<T> source = new j_2<>();
        executor.execute(() -> {
            try {
                source.b(callable.call());
            } catch (Exception e) {
                source.a(e);
            }
        });
        return source.a;
    }

    /** forResult: a task already completed with the result. */
    public static <T> i_2<T> c(T result) {
        j_2<T> source = new j_2<>();
        source.b(result);
        return source.a;
    }
}
