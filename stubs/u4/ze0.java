// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import java.util.Objects;

import app.ads.component.GraphFactory;

public final class ze0 extends GraphFactory
{
    public ze0(Object module)
    {
        super(v -> Objects.requireNonNull(((d00) v[0]).p, NON_NULL), module);
    }
}
