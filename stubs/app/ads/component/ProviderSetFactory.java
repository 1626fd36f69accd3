// Stand-in for the Google Mobile Ads SDK's set factory, under the name ApplicationComponent calls it (no registry serves it).
package app.ads.component;

import java.util.List;

public final class ProviderSetFactory<T> extends GraphSet<T>
{
    public ProviderSetFactory(List singles, List sets)
    {
        super(singles, sets);
    }
}
