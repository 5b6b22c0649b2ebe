package app.telemetry;

import android.content.Context;

import e3.x_2;

import com.google.android.gms.tasks.Task;

import o3.k_2;

import p3.p_2;
import p3.q_2;
import p3.r_2;

/**
 * The GMS Client Telemetry client.
 */
public final class TelemetryClient extends n3.c_2<r_2> implements q_2 {

    /**
     * The API, registered under the name "ClientTelemetry.API".
     */
    public static final n3.a_2<r_2> API;

    /**
     * We need to initialize the API property with a name.
     */
    static {
        // The builder and factory are created once here, so every TelemetryClient shares this
        // single API instance and its name.
        n3.a_2.f_2 factory = new n3.a_2.f_2<>();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder();
        API = new n3.a_2<>("ClientTelemetry.API", clientBuilder, factory);
    }

    /**
     * Creates the client for the given options.
     */
    public TelemetryClient(Context context, r_2 options) {
        super(context, API, options, n3.c_2.a_2.b);
    }

    /**
     * Wraps the data in a call that declares the feature a4.d_2.a, with builder.b turned off, and
     * submits it through c with the value 2.
     */
    public final Task<Void> d(p_2 data) {
        k_2.a_2 builder = new k_2.a_2<>();
        builder.c = new m3.d_2[]{a4.d_2.a};
        builder.b = false;
        builder.a = new x_2(data, 1);
        return c(2, builder.a());
    }

}
