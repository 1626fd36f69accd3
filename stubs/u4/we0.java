// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import java.util.Objects;

import app.ads.component.GraphFactory;

public final class we0 extends GraphFactory
{
    public we0(Object module)
    {
        super(v -> Objects.requireNonNull(((d00) v[0]).q, NON_NULL), module);
    }
}
