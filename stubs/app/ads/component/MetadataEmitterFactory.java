// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class MetadataEmitterFactory extends GraphFactory
{
    public MetadataEmitterFactory(Object listeners)
    {
        super(MetadataEmitter::new, listeners);
    }
}
