// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class QuinaryFactory extends GraphFactory
{
    public QuinaryFactory(Object a, Object b, Object c, Object d, Object e, int kind)
    {
        super(kind, a, b, c, d, e);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new ResponseProcessor(v);
            default: throw unknownKind();
        }
    }
}
