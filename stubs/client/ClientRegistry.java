// Stand-in for the Google Mobile Ads SDK (not served here): the loader factory in use.
package client;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final ClientFactory factory = new ClientFactory();
}
