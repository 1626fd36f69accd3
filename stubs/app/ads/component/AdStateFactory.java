// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class AdStateFactory extends GraphFactory
{
    public AdStateFactory(Object module)
    {
        super(0, module);
    }

    @Override
    protected Object make(Object[] v)
    {
        return ((LifecycleModule) v[0]).adState;
    }
}
