// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;
import w3.l_2;

public final class if0 extends GraphFactory
{
    public if0(Object module, Object source, int kind)
    {
        super(kind, module, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return ek0.of(new fh0(v), v);
            case 0: return ek0.of(new l_2(v), v);
            default: throw unknownKind();
        }
    }
}
