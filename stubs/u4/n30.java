// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;
import w3.l_2;

public final class n30 extends GraphFactory
{
    public n30(Object a, Object b, int kind)
    {
        super(kind, a, b);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 8: return ek0.of(new cg0(v), v);
            case 9: return ek0.of(new sg0(v), v);
            case 11: return ek0.of(new wh0(v), v);
            case 5: return ek0.of(new zj(v), v);
            case 12: return new nk0(v);
            case 7: return ek0.of(new fh0(v), v);
            case 10: return ek0.of(new l_2(v), v);
            case 6: return ek0.of(new pg0(v), v);
            default: throw unknownKind();
        }
    }
}
