// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class FormatHandlerFactory extends GraphFactory
{
    public FormatHandlerFactory(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, int kind)
    {
        super(kind, a, b, c, d, e, f, g, h, i, j, k, l);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 0: return new FormatHandler(v);
            default: throw unknownKind();
        }
    }
}
