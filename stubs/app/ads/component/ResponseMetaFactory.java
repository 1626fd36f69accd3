// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Objects;

public final class ResponseMetaFactory extends GraphFactory
{
    public ResponseMetaFactory(Object module)
    {
        super(0, module);
    }

    @Override
    protected Object make(Object[] v)
    {
        return Objects.requireNonNull(((DataModule) v[0]).responseMeta, NON_NULL);
    }
}
