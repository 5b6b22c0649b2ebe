// Stand-in for the Google Mobile Ads SDK (not served here): the background executor.
package internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Workers {
    public static final Executor executor = Executors.newSingleThreadExecutor();
}
