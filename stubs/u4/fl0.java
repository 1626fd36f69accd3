// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class fl0 extends GraphFactory
{
    public fl0(Object module)
    {
        super(v -> ((gp) v[0]).q, module);
    }
}
