// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class SessionFactory extends GraphFactory
{
    public SessionFactory(Object bridge)
    {
        super(AdSession::new, bridge);
    }
}
