// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class el0 extends GraphFactory
{
    public el0(Object module, Object a, Object b)
    {
        super(c30::new, module, a, b);
    }
}
