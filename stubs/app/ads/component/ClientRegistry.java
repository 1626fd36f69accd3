// Stand-in for the Google Mobile Ads SDK's client registry (no registry serves it).
package app.ads.component;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final ClientUtil clientUtil = new ClientUtil();
}
