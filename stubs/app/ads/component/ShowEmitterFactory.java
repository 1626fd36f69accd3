// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ShowEmitterFactory extends GraphFactory
{
    public ShowEmitterFactory(Object listeners)
    {
        super(ShowEmitter::new, listeners);
    }
}
