// Stand-in for the Google Mobile Ads SDK (not served here): a load error.
package ads;

public final class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
