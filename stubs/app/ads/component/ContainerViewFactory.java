// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class ContainerViewFactory extends GraphFactory
{
    public ContainerViewFactory(Object module)
    {
        super(v -> Objects.requireNonNull(((LifecycleModule) v[0]).view, NON_NULL), module);
    }
}
