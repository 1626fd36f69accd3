// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ListenerFactory extends GraphFactory
{
    public ListenerFactory(Object module, Object source)
    {
        super(v -> Keyed.of(new TagListener(v), v), module, source);
    }
}
