// Stand-in for the Google Mobile Ads SDK (not served here): loads one ad; here every load gives a blank ad, with no network.
package client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import internal.LoadCallbackWrapper;

public final class AdLoader {
    public final AdFormat format;
    public final String adUnitId;
    public LoadCallbackWrapper callback;

    AdLoader(AdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public void setCallback(LoadCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }

    public void load(RequestData request) throws RemoteException {
        LoadCallbackWrapper target = callback;
        new Handler(Looper.getMainLooper()).post(target::loaded);
    }
}
