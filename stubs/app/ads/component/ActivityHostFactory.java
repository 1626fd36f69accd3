// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class ActivityHostFactory extends GraphFactory
{
    public ActivityHostFactory(Object module)
    {
        super(v -> Objects.requireNonNull(((ActivityModule) v[0]).host, NON_NULL), module);
    }
}
