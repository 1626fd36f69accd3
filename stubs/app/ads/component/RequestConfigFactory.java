// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class RequestConfigFactory extends GraphFactory
{
    public RequestConfigFactory(Object module)
    {
        super(v -> Objects.requireNonNull(((SessionModule) v[0]).requestConfig, NON_NULL), module);
    }
}
