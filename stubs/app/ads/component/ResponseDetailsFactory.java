// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ResponseDetailsFactory extends GraphFactory
{
    public ResponseDetailsFactory(Object module)
    {
        super(0, module);
    }

    @Override
    protected Object make(Object[] v)
    {
        return ((DataModule) v[0]).getResponseDetails();
    }
}
