// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ElementSourceFactory extends GraphFactory
{
    public ElementSourceFactory(Object module, Object a, Object b)
    {
        super(ElementSource::new, module, a, b);
    }
}
