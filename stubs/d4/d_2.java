// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package d4;

import app.ads.component.GraphFactory;
import app.ads.component.GraphValue;
import u4.ek0;
import u4.fk0;
import u4.gg0;
import u4.jc0;
import u4.jf;
import u4.sg0;
import u4.tg0;
import u4.zi0;
import u4.zj;

public final class d_2 extends GraphFactory
{
    public d_2(Object a, Object b, Object c, int kind)
    {
        super(kind, a, b, c);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 18: return new GraphValue(v);
            case 4: return new jc0(v);
            case 6: return one(ek0.of(new tg0(v), v));
            case 16: return ek0.of(new sg0(v), v);
            case 5: return one(ek0.of(new sg0(v), v));
            case 15: return ek0.of(new zj(v), v);
            case 14: return ek0.of(new zi0(v), v);
            case 13: return ek0.of(new gg0(v), v);
            case 7: return one(ek0.of(new jf(v), v));
            case 19: return new fk0(v);
            default: throw unknownKind();
        }
    }
}
