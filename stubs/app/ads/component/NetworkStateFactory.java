// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class NetworkStateFactory extends GraphFactory
{
    public NetworkStateFactory(Object module)
    {
        super(v -> Objects.requireNonNull(((DataModule) v[0]).networkState, NON_NULL), module);
    }
}
