// Stand-in for the Google Mobile Ads SDK (not served here): makes ad loaders.
package client;

import android.content.Context;

public final class ClientFactory {
    public AdLoader loader(Context context, AdFormat format, String adUnitId) {
        return new AdLoader(format, adUnitId);
    }
}
