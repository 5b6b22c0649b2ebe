// Stand-in for the Google Mobile Ads SDK (not served here): the full-screen content callback.
package androidx.activity.result;

import ads.ShowError;

public abstract class d_2 {
    /** Dismissed. */
    public void A() {
    }

    /** Failed to show. */
    public void C(ShowError error) {
    }

    /** Shown. */
    public void E() {
    }
}
