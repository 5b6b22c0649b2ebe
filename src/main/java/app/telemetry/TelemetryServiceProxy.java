/*
 * Wraps a service binder and turns each log call into a raw binder transaction, so no generated
 * stub is needed.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import p3.p_2;

/**
 * The client telemetry service interface over the service binder.
 */
public final class TelemetryServiceProxy implements IInterface {

    /**
     * The binder of the telemetry service.
     */
    public final IBinder binder;

    public TelemetryServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Sends the data to the service in a one-way call: the interface descriptor, then the data.
     */
    public final void log(p_2 data) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            // The token must match what the service side enforces; the test's Service checks this
            // same string with enforceInterface.
            parcel.writeInterfaceToken("com.google.android.gms.common.internal.service.IClientTelemetryService");
            data.writeToParcel(parcel, 0);
            // Code 1 with FLAG_ONEWAY and no reply parcel: the call returns without waiting, and
            // errors on the service side are not reported back here.
            binder.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The parcel is recycled even when writeToParcel or transact throws.
            parcel.recycle();
        }
    }

}
