// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class ActivityHostFactory extends GraphFactory
{
    public ActivityHostFactory(Object module)
    {
        super(0, module);
    }

    @Override
    protected Object make(Object[] v)
    {
        return Objects.requireNonNull(((ActivityModule) v[0]).host, NON_NULL);
    }
}
