/*
 * Supplies the factory method a of n3.a_2.b_2: it receives the context, looper, settings, options
 * and both connection listeners, and returns one new TelemetryServiceClient.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import o3.i_2;

import p3.r_2;

/**
 * Builds the telemetry service client for {@link TelemetryClient#API}.
 */
public final class TelemetryClientBuilder extends n3.a_2.b_2<TelemetryServiceClient, r_2> {

    @Override
    public final TelemetryServiceClient a(Context context, Looper looper, i_2 settings, r_2 options, p3.c_2 connectionCallbacks, o3.c_2 connectionFailedListener) {
        // The arguments are passed in a different order than they arrive: callbacks before
        // options, and settings last.
        return new TelemetryServiceClient(context, looper, connectionCallbacks, options, connectionFailedListener, settings);
    }

}
