// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class AdViewFactory extends GraphFactory
{
    public AdViewFactory(Object module)
    {
        super(v -> Objects.requireNonNull(v[0] instanceof ActivityModule ? ((ActivityModule) v[0]).view : ((LifecycleModule) v[0]).view, NON_NULL), module);
    }
}
