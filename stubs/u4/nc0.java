// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class nc0 extends GraphFactory
{
    public nc0(Object a, Object b, Object c, Object d, int kind)
    {
        super(kind, a, b, c, d);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 0: return new hf(v);
            case 28: return new w41(v);
            case 4: return new lf0(v);
            case 5: return new ng0(v);
            default: throw unknownKind();
        }
    }
}
