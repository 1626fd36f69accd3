// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class bl0 extends GraphFactory
{
    public bl0(Object module, Object source, int kind)
    {
        super(kind, module, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return ek0.of(new fh0(v), v);
            case 0: return one(ek0.of(new pg0(v), v));
            case 3: return ek0.of(new vi0(v), v);
            default: throw unknownKind();
        }
    }
}
