// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;
import v3.b_2;

/** Builds what the module it is given provides. */
public final class yd0 extends GraphFactory
{
    public yd0(Object module, Object a, Object b)
    {
        super(0, module, a, b);
    }

    @Override
    protected Object make(Object[] v)
    {
        if (v[0] instanceof gp)
        {
            return ek0.of(new cg0(v), v);
        }
        return new b_2(v);
    }
}
