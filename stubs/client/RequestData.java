// Stand-in for the Google Mobile Ads SDK (not served here): the data of an ad request (nothing is targeted here).
package client;

public final class RequestData {
}
