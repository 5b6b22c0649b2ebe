// Stand-in for the Google Mobile Ads SDK (not served here): loads an app-open ad on a background executor.
package appopen;

import android.content.Context;
import android.os.RemoteException;

import ads.LoadRequest;

import client.AdFormat;
import client.ClientRegistry;
import client.RequestConverter;

import internal.AdLog;
import internal.LoadCallbackWrapper;

/**
 * Gets an app-open loader from the registry, attaches the load callback for this ad unit, loads
 * the converted request and logs remote failures.
 */
public final class LoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final LoadRequest request;
    public final OpenAd.LoadCallback callback;

    public LoadTask(Context context, String adUnitId, LoadRequest request, OpenAd.LoadCallback callback, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            client.AdLoader loader = ClientRegistry.instance.factory.loader(context, AdFormat.appOpen(), adUnitId);
            loader.setCallback(new LoadCallbackWrapper(callback, adUnitId));
            loader.load(RequestConverter.instance.convert(context, request.data));
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
