// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class xk0 extends GraphFactory
{
    public xk0(Object listeners)
    {
        super(wk0::new, listeners);
    }
}
