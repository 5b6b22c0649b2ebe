// Stand-in for the Google Mobile Ads SDK (not served here): initialises the SDK on an executor.
package w2;

import android.content.Context;

public final class p2_2 implements Runnable {
    public final s2_2 sdk;
    public final Context context;

    public p2_2(s2_2 sdk, Context context, int kind) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public void run() {
        sdk.d(context);
    }
}
