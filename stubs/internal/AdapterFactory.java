// Stand-in for the Google Mobile Ads SDK (not served here): the mediation adapter factory (none here).
package internal;

public final class AdapterFactory {
}
