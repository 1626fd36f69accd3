// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class si0 extends GraphFactory
{
    public static final si0 a = new si0();

    private si0()
    {
        super(ri0::new);
    }
}
