// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class hp0 extends GraphFactory
{
    public hp0(Object a, Object b, Object c, Object d, Object e, Object f, int kind)
    {
        super(kind, a, b, c, d, e, f);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new rq0(v);
            default: throw unknownKind();
        }
    }
}
