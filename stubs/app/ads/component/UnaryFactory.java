// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class UnaryFactory extends GraphFactory
{
    public UnaryFactory(Object source, int kind)
    {
        super(kind, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new VideoEventHub(v);
            case 0: return new PlaybackEventHub(v);
            case 5: return new PaidListener(v);
            case 3: return one(ListenerBinding.of(new PaidListener(v), v));
            default: throw unknownKind();
        }
    }
}
