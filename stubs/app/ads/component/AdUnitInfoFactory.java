// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class AdUnitInfoFactory extends GraphFactory
{
    public AdUnitInfoFactory(Object module)
    {
        super(v -> ((UiModule) v[0]).getAdUnitInfo(), module);
    }
}
