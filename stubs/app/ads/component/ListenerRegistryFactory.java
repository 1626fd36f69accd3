// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ListenerRegistryFactory extends GraphFactory
{
    public static final ListenerRegistryFactory INSTANCE = new ListenerRegistryFactory();

    private ListenerRegistryFactory()
    {
        super(ListenerRegistry::new);
    }
}
