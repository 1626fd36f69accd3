// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class ye0 extends GraphFactory
{
    public ye0(Object module)
    {
        super(v -> ((d00) v[0]).i(), module);
    }
}
