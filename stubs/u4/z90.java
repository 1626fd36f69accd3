// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class z90 extends GraphFactory
{
    public z90(Object a, Object b, int kind)
    {
        super(kind, a, b);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new kc0(v);
            case 4: return ek0.of(new cg0(v), v);
            case 10: return new vh0(v);
            case 2: return ek0.of(new sg0(v), v);
            case 5: return ek0.of(new sg0(v), v);
            case 6: return ek0.of(new zj(v), v);
            case 3: return ek0.of(new nk0(v), v);
            case 9: return ek0.of(new kk0(v), v);
            case 7: return ek0.of(new pg0(v), v);
            case 11: return new gl0(v);
            default: throw unknownKind();
        }
    }
}
