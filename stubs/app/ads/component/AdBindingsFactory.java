// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class AdBindingsFactory extends GraphFactory
{
    public AdBindingsFactory(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h)
    {
        super(AdBindings::new, a, b, c, d, e, f, g, h);
    }
}
