// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import java.util.Objects;

import app.ads.component.GraphFactory;

public final class sb0 extends GraphFactory
{
    public sb0(Object module)
    {
        super(v -> Objects.requireNonNull(((gp) v[0]).view, NON_NULL), module);
    }
}
