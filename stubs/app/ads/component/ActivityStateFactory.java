// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ActivityStateFactory extends GraphFactory
{
    public ActivityStateFactory(Object module)
    {
        super(v -> ((ActivityModule) v[0]).state, module);
    }
}
