// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class dm0 extends GraphFactory
{
    public dm0(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, Object m, Object n, Object o, Object p, Object q, int kind)
    {
        super(kind, a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new up0(v);
            default: throw unknownKind();
        }
    }
}
