// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class RequestInfoFactory extends GraphFactory
{
    public RequestInfoFactory(Object module)
    {
        super(0, module);
    }

    @Override
    protected Object make(Object[] v)
    {
        return ((SessionModule) v[0]).requestInfo();
    }
}
