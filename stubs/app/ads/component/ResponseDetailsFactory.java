// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ResponseDetailsFactory extends GraphFactory
{
    public ResponseDetailsFactory(Object module)
    {
        super(v -> ((DataModule) v[0]).getResponseDetails(), module);
    }
}
