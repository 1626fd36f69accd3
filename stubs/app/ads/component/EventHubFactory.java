// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class EventHubFactory extends GraphFactory
{
    public EventHubFactory(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k)
    {
        super(EventHub::new, a, b, c, d, e, f, g, h, i, j, k);
    }
}
