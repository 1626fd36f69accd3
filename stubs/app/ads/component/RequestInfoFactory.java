// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class RequestInfoFactory extends GraphFactory
{
    public RequestInfoFactory(Object module)
    {
        super(v -> ((SessionModule) v[0]).requestInfo(), module);
    }
}
