// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class RequestSettingsFactory extends GraphFactory
{
    public RequestSettingsFactory(Object module)
    {
        super(v -> Objects.requireNonNull(((UiModule) v[0]).requestSettings, NON_NULL), module);
    }
}
