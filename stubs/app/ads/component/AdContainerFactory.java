// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class AdContainerFactory extends GraphFactory
{
    public AdContainerFactory(Object module, Object a, Object b)
    {
        super(AdContainer::new, module, a, b);
    }
}
