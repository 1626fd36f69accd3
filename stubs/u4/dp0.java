// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class dp0 extends GraphFactory
{
    public dp0(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int kind)
    {
        super(kind, a, b, c, d, e, f, g);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 2: return new au0(v);
            default: throw unknownKind();
        }
    }
}
