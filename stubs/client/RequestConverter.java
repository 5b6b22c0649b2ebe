// Stand-in for the Google Mobile Ads SDK (not served here): turns request data into what a loader takes.
package client;

import android.content.Context;

public final class RequestConverter {
    public static final RequestConverter instance = new RequestConverter();

    public RequestData convert(Context context, RequestData data) {
        return data;
    }
}
