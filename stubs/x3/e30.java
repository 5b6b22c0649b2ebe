// Stand-in for the Google Mobile Ads SDK (not served here): the background executors.
package x3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class e30 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
