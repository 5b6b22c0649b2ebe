// Stand-in for the Google Mobile Ads SDK (not served here): a flag with its default value.
package internal;

public final class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
