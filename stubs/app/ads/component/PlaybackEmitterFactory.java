// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class PlaybackEmitterFactory extends GraphFactory
{
    public PlaybackEmitterFactory(Object callbacks)
    {
        super(PlaybackEmitter::new, callbacks);
    }
}
