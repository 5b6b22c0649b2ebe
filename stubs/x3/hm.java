// Stand-in for the Google Mobile Ads SDK (not served here): a switch of where initialisation runs.
package x3;

public final class hm {
    public static final hm a = new hm(false);
    public static final hm b = new hm(false);

    public final Object value;

    hm(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
