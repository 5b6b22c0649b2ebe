// Stand-in for Firebase Remote Config (not served here): the Remote Config, with its caches and handlers.
package o5;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.firebase.remoteconfig.internal.a_2;

import java.util.concurrent.Executor;

public class b_2 {

    /** Runs Remote Config work in order on one background thread. */
    public final Executor b;
    /** The defaults. */
    public final p5.b_2 e;
    public final a_2 f;
    public final p5.f_2 g;

    public b_2(Context context) {
        HandlerThread thread = new HandlerThread("RemoteConfig");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        b = handler::post;
        e = new p5.b_2();
        f = new a_2(b, new p5.b_2(), new p5.c_2(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE)));
        g = new p5.f_2(b, new p5.b_2(), e);
    }
}
