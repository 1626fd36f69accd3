// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class og0 extends GraphFactory
{
    public og0(Object listeners)
    {
        super(mg0::new, listeners);
    }
}
