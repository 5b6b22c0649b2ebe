// Stand-in for the Google Mobile Ads SDK (not served here): asks the factory for a loader.
package client;

import android.content.Context;
import android.os.RemoteException;

import internal.AdapterFactory;

public final class LoaderTask {
    public final ClientFactory factory;
    public final AdFormat format;
    public final String adUnitId;

    public LoaderTask(ClientFactory factory, Context context, AdFormat format, String adUnitId, AdapterFactory adapters) {
        this.factory = factory;
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) throws RemoteException {
        return factory.loader(context, format, adUnitId);
    }
}
