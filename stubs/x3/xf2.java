// Stand-in for Firebase Remote Config (not served here): tells a listener which value was read.
package x3;

public class xf2 implements Runnable {

    public final t3.b_2<String, p5.d_2> a;
    public final String b;
    public final p5.d_2 c;

    public xf2(t3.b_2<String, p5.d_2> listener, String key, p5.d_2 configs, int unused) {
        a = listener;
        b = key;
        c = configs;
    }

    @Override
    public void run() {
        a.a(b, c);
    }
}
