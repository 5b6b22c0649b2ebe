/*
 * Robolectric tests of the telemetry classes, with a fake Binder service standing in for the real
 * one. The shadow application answers a bindService to the registered component with that binder,
 * so a TelemetryClient call reaches Service.onTransact in process. Idling the main looper lets the
 * bind and the queued call finish before the asserts.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import p3.p_2;
import p3.r_2;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {

    /**
     * Must equal the token TelemetryServiceProxy writes, or enforceInterface throws
     * SecurityException.
     */
    static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    /** A telemetry service that keeps what each call sends. */
    static class Service extends Binder {
        final List<Integer> logged = new ArrayList<>();
        int flags;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            // The data is rebuilt through p_2's CREATOR and its a field is kept, so the test can
            // check what value crossed the parcel.
            logged.add(p_2.CREATOR.createFromParcel(data).a);
            this.flags = flags;
            return true;
        }
    }

    final Application app = RuntimeEnvironment.getApplication();

    TelemetryServiceClient client(String api) {
        // Null callbacks and settings are passed because the clients made here are only asked for
        // o and t.
        return new TelemetryServiceClient(app, Looper.getMainLooper(), null, new r_2(api), null, null);
    }

    @Test
    public void logSendsTheDataToTheServiceAndCompletes() {
        Service service = new Service();
        // Any bindService to this component name receives the fake as its binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "Telemetry"), service);

        Task<Void> task = new TelemetryClient(app, new r_2(null)).d(new p_2(7));
        // The task is only checked after this idle, since the bind and the send run on the main
        // looper.
        ShadowLooper.idleMainLooper();

        assertTrue(task.isSuccessful());
        assertEquals(List.of(7), service.logged);
        // 7 went out inside p_2 and came back through the parcel, and the recorded flags show a
        // one-way call.
        assertEquals(IBinder.FLAG_ONEWAY, service.flags);
    }

    @Test
    public void serviceInterfaceReusesALocalOneOrWrapsTheBinder() {
        Binder local = new Binder();
        TelemetryServiceProxy proxy = new TelemetryServiceProxy(local);
        // The local interface is attached under DESCRIPTOR, and o is expected to hand back this
        // very proxy rather than wrap the binder again.
        local.attachInterface(proxy, DESCRIPTOR);
        assertSame(proxy, client(null).o(local));

        Service remote = new Service();
        // A binder with no attached interface gets wrapped, so asBinder returns the same binder; a
        // null binder gives null.
        assertSame(remote, client(null).o(remote).asBinder());
        assertNull(client(null).o(null));
    }

    @Test
    public void extrasCarryTheApiOnlyWhenSet() {
        // The "api" key is in t's bundle only when r_2 was made with a non-null value.
        assertEquals("logs", client("logs").t().getString("api"));
        assertFalse(client(null).t().containsKey("api"));
    }
}
