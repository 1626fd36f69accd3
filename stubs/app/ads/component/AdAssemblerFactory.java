// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class AdAssemblerFactory extends GraphFactory
{
    public AdAssemblerFactory(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, Object m, Object n, Object o, Object p, Object q, int kind)
    {
        super(kind, a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new AdAssembler(v);
            default: throw unknownKind();
        }
    }
}
