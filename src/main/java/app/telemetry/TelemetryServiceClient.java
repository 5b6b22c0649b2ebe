package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Objects;

import o3.i_2;

import p3.f_2;
import p3.r_2;

/**
 * GMS client for the client telemetry service.
 */
public final class TelemetryServiceClient extends f_2 {

    /**
     * The service options.
     */
    public final r_2 options;

    /**
     * @return the action used to start the telemetry service
     */
    @Override
    public final String x() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    /**
     * @return the service descriptor
     */
    @Override
    public final String w() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    /**
     * Wraps the binder into the telemetry service interface, reusing a local one when present.
     * @param iBinder the binder of the telemetry service, may be null
     */
    @Override
    public final IInterface o(IBinder iBinder) {
        TelemetryServiceProxy proxy;
        // A null binder gives a null interface rather than a proxy around nothing.
        if (iBinder == null) {
            proxy = null;
        } else {
            // The descriptor must match w(). A binder from the same process returns its local
            // object, which is reused; any other binder gets a new proxy.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            proxy = localInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) localInterface : new TelemetryServiceProxy(iBinder);
        }
        return proxy;
    }

    /**
     * @return 203400000
     */
    @Override
    public final int g() {
        return 203400000;
    }

    /**
     * Gets the extra arguments for the service; holds the "api" value of the options when set.
     */
    @Override
    public final Bundle t() {
        r_2 options = this.options;
        // Null options fail here with a NullPointerException instead of producing an empty bundle.
        Objects.requireNonNull(options);
        Bundle bundle = new Bundle();
        String api = options.b;
        // The "api" key is left out entirely when unset, so the bundle may be empty.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    /**
     * @return the features of the telemetry service
     */
    @Override
    public final m3.d_2[] r() {
        return a4.d_2.b;
    }

    /**
     * @return ({@code true})
     */
    @Override
    public final boolean y() {
        return true;
    }

    public TelemetryServiceClient(Context context, Looper looper, p3.c_2 connectionCallbacks, r_2 options, o3.c_2 connectionFailedListener, i_2 settings) {
        super(context, looper, 270, connectionCallbacks, connectionFailedListener, settings);
        this.options = options;
    }

}
