// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ControlHubFactory extends GraphFactory
{
    public ControlHubFactory(Object callbacks)
    {
        super(PlaybackControlHub::new, callbacks);
    }
}
