// Stand-in for the Google Mobile Ads SDK (not served here): an ad request.
package ads;

import client.RequestData;

public final class LoadRequest {
    public final RequestData data;

    public LoadRequest(Builder builder) {
        // Ignores the builder, unlike the SDK.
        this.data = new RequestData();
    }

    public static final class Builder {
    }
}
