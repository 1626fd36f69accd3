// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class w90 extends GraphFactory
{
    public w90(Object module, Object source)
    {
        super(v -> ek0.of(new tg0(v), v), module, source);
    }
}
