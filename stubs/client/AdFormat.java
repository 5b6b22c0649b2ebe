// Stand-in for the Google Mobile Ads SDK (not served here): an ad format.
package client;

public final class AdFormat {
    public final String name;

    AdFormat(String name) {
        this.name = name;
    }

    public static AdFormat appOpen() {
        return new AdFormat("app_open");
    }
}
