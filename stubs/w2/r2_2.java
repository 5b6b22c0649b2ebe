// Stand-in for the Google Mobile Ads SDK (not served here): the listener that marks initialisation done.
package w2;

public final class r2_2 {
    public final s2_2 sdk;

    public r2_2(s2_2 sdk) {
        this.sdk = sdk;
    }

    public void a() {
        synchronized (sdk.a) {
            sdk.c = false;
            sdk.d = true;
        }
        x3.m30.b("Initialization complete.");
    }
}
