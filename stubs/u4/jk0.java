// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class jk0 extends GraphFactory
{
    public jk0(Object source, int kind)
    {
        super(kind, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new mk0(v);
            case 0: return new ik0(v);
            case 5: return new pl0(v);
            case 3: return one(ek0.of(new pl0(v), v));
            default: throw unknownKind();
        }
    }
}
