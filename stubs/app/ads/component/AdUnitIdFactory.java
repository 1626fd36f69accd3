// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class AdUnitIdFactory extends GraphFactory
{
    public AdUnitIdFactory(Object module)
    {
        super(v -> ((UiModule) v[0]).getAdUnitId(), module);
    }
}
