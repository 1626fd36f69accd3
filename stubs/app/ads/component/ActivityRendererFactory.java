// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class ActivityRendererFactory extends GraphFactory
{
    public ActivityRendererFactory(Object module)
    {
        super(v -> Objects.requireNonNull(((ActivityModule) v[0]).renderer, NON_NULL), module);
    }
}
