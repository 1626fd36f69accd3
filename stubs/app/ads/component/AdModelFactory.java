// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class AdModelFactory extends GraphFactory
{
    public AdModelFactory(Object module)
    {
        super(v -> Objects.requireNonNull(((UiModule) v[0]).adModel, NON_NULL), module);
    }
}
