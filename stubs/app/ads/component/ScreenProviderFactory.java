// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ScreenProviderFactory extends GraphFactory
{
    public ScreenProviderFactory(Object module, Object screen)
    {
        super(v -> (Screen) v[1], module, screen);
    }
}
