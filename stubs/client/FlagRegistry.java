// Stand-in for the Google Mobile Ads SDK (not served here): the loaded flag values.
package client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import internal.Flag;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Map<Flag, Object> values = new ConcurrentHashMap<>();
}
