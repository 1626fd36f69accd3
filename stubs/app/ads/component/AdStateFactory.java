// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class AdStateFactory extends GraphFactory
{
    public AdStateFactory(Object module)
    {
        super(v -> ((LifecycleModule) v[0]).adState, module);
    }
}
