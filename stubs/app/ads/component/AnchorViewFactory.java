// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class AnchorViewFactory extends GraphFactory
{
    public AnchorViewFactory(Object module)
    {
        super(v -> Objects.requireNonNull(((ActivityModule) v[0]).view, NON_NULL), module);
    }
}
