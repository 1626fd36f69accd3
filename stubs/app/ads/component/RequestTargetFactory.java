// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class RequestTargetFactory extends GraphFactory
{
    public RequestTargetFactory(Object module)
    {
        super(0, module);
    }

    @Override
    protected Object make(Object[] v)
    {
        return Objects.requireNonNull(((SessionModule) v[0]).requestTarget, NON_NULL);
    }
}
