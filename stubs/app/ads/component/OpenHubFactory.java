// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class OpenHubFactory extends GraphFactory
{
    public OpenHubFactory(Object listeners)
    {
        super(OpenEventHub::new, listeners);
    }
}
