// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class RequestTargetFactory extends GraphFactory
{
    public RequestTargetFactory(Object module)
    {
        super(v -> Objects.requireNonNull(((SessionModule) v[0]).requestTarget, NON_NULL), module);
    }
}
