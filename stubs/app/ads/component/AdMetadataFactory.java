// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class AdMetadataFactory extends GraphFactory
{
    public AdMetadataFactory(Object a, Object b, Object c, Object d)
    {
        super(AdMetadata::new, a, b, c, d);
    }
}
