// Stand-in for the Google Mobile Ads SDK (not served here): the flags; init loads their values.
package internal;

import android.content.Context;

import client.FlagRegistry;

public final class Flags {
    /** Load on a background executor. */
    public static final Flag backgroundLoad = new Flag(false);

    /** Loads the flag values: the defaults, as nothing overrides them here. */
    public static void init(Context context) {
        FlagRegistry.instance.values.putIfAbsent(backgroundLoad, backgroundLoad.defaultValue);
    }
}
