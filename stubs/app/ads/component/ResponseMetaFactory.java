// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class ResponseMetaFactory extends GraphFactory
{
    public ResponseMetaFactory(Object module)
    {
        super(v -> Objects.requireNonNull(((DataModule) v[0]).responseMeta, NON_NULL), module);
    }
}
