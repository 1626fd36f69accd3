// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

/** Builds what the module it is given provides. */
public final class vd0 extends GraphFactory
{
    public vd0(Object module, Object a, Object b, Object c, Object d)
    {
        super(0, module, a, b, c, d);
    }

    @Override
    protected Object make(Object[] v)
    {
        if (v[0] instanceof gp)
        {
            return ek0.of(new fh0(v), v);
        }
        return new x20(v);
    }
}
