// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class TrackingSenderFactory extends GraphFactory
{
    public TrackingSenderFactory(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int kind)
    {
        super(kind, a, b, c, d, e, f, g);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 2: return new TrackingSender(v);
            default: throw unknownKind();
        }
    }
}
