// Stand-in for the User Messaging Platform (not served here): the form holder: what the last update offers (c) and the loaded form (d).
package c4;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class o_2 {
    public final Provider a = () -> new x3.tk(this);
    public final Executor b = i0_2.a::post;
    public final AtomicReference<p_2> c = new AtomicReference<>();
    public final AtomicReference<y4.b_2> d = new AtomicReference<>();

    public interface Provider {
        Object a_5();
    }
}
