// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class LoadListenerFactory extends GraphFactory
{
    public LoadListenerFactory(Object module, Object source)
    {
        super(v -> ListenerBinding.of(new LoadListener(v), v), module, source);
    }
}
