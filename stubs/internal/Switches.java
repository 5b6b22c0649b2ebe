// Stand-in for the Google Mobile Ads SDK (not served here): the build-time switches.
package internal;

import java.util.concurrent.atomic.AtomicReference;

public final class Switches {
    public static final AtomicReference<Object> backgroundLoading = new AtomicReference<>(false);
}
