// Stand-in for Play services' API base (play-services-base is served, but its telemetry options keep private the API name that TelemetryServiceClient reads): a client bound to a Play services service.
package p3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class f_2 {
    private final Context context;
    private final c_2 connectionCallbacks;
    private final o3.c_2 connectionFailedListener;
    private IInterface service;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = o(binder);
            connectionCallbacks.a();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    /**
     * The looper, service id and settings are ignored, unlike Play services, which delivers
     * connection callbacks through a handler on the looper.
     */
    public f_2(Context context, Looper looper, int serviceId, c_2 connectionCallbacks,
            o3.c_2 connectionFailedListener, o3.i_2 settings) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /** @return the action that starts the service */
    public abstract String x();

    /** @return the interface descriptor of the service */
    public abstract String w();

    /** @return the service interface over the binder */
    public abstract IInterface o(IBinder binder);

    /** @return the lowest Play services version the client needs */
    public abstract int g();

    /** @return the extra arguments sent to the service */
    public abstract Bundle t();

    /** @return the features the service offers */
    public abstract m3.d_2[] r();

    public abstract boolean y();

    /** Binds the service; the callbacks hear when it is connected or cannot be. */
    public final void connect() {
        // Binds without checking the Play services version from g(), unlike Play services, which
        // checks availability before connecting.
        Intent intent = new Intent(x()).setPackage("com.google.android.gms").putExtras(t());
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connectionFailedListener.a(new IllegalStateException("Cannot bind " + x()));
        }
    }

    public final void disconnect() {
        service = null;
        context.unbindService(connection);
    }

    /** @return the connected service interface, or null */
    public final IInterface service() {
        return service;
    }
}
