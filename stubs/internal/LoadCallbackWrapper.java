// Stand-in for the Google Mobile Ads SDK (not served here): hands a loaded ad to the app's load callback.
package internal;

import appopen.OpenAd;

public final class LoadCallbackWrapper {
    public final OpenAd.LoadCallback callback;
    public final String adUnitId;

    public LoadCallbackWrapper(OpenAd.LoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void loaded() {
        callback.onLoaded(new OpenAd(adUnitId));
    }
}
