// Stand-in for the Google Mobile Ads SDK (not served here): the SDK-wide manager; it initialises once.
package w2;

import android.content.Context;
import android.os.RemoteException;

public final class s2_2 {
    private static final s2_2 instance = new s2_2();

    public final Object a = new Object();
    public final Object e = new Object();
    /** Initialisation started / done. */
    public boolean c;
    public boolean d;
    public Client f;
    public Context g;

    public static s2_2 b() {
        return instance;
    }

    /** Sets up the client for this application. */
    public void a(Context context) throws RemoteException {
        g = context.getApplicationContext();
        if (f == null) {
            f = new Client();
        }
    }

    /** Initialises, then tells the registered listener. */
    public void d(Context context) {
        // The Mobile Ads SDK sets up its adapters before reporting complete; this stub tells the
        // listener at once.
        if (f.listener != null) {
            f.listener.a();
        }
    }

    public static final class Client {
        public r2_2 listener;
        public x3.lu adapters;

        public void j1(r2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void k4(x3.lu adapters) throws RemoteException {
            this.adapters = adapters;
        }
    }
}
