// Stand-in for the Google Mobile Ads SDK (not served here): an app-open ad (blank here).
package appopen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.LoadError;

import androidx.activity.result.d_2;

public final class OpenAd {
    public final String adUnitId;
    public d_2 showCallback;

    public OpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setShowCallback(d_2 callback) {
        this.showCallback = callback;
    }

    /** Shows the ad; it is dismissed at once, as there is nothing to look at. */
    public void show(Activity activity) {
        d_2 callback = showCallback;
        if (callback != null) {
            callback.E();
            new Handler(Looper.getMainLooper()).post(callback::A);
        }
    }

    public abstract static class LoadCallback {
        public abstract void onLoaded(Object ad);

        public abstract void onLoadFailed(LoadError error);
    }
}
