// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import java.util.Objects;

import app.ads.component.GraphFactory;

public final class cl0 extends GraphFactory
{
    public cl0(Object module)
    {
        super(v -> Objects.requireNonNull(((gp) v[0]).view, NON_NULL), module);
    }
}
