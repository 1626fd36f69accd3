// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class MarkEmitterFactory extends GraphFactory
{
    public MarkEmitterFactory(Object listeners)
    {
        super(MarkEmitter::new, listeners);
    }
}
