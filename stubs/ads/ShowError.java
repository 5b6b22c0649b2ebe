// Stand-in for the Google Mobile Ads SDK (not served here): a show error.
package ads;

public final class ShowError {
    public final String message;

    public ShowError(String message) {
        this.message = message;
    }
}
