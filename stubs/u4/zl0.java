// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class zl0 extends GraphFactory
{
    public zl0(Object a, Object b, Object c, Object d, Object e, int kind)
    {
        super(kind, a, b, c, d, e);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new mc0(v);
            case 4: return new ql0(v);
            case 3: return new ol0(v);
            default: throw unknownKind();
        }
    }
}
