// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class HookEmitterFactory extends GraphFactory
{
    public HookEmitterFactory(Object listeners)
    {
        super(HookEmitter::new, listeners);
    }
}
