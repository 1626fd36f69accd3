// Stand-in for the Google Mobile Ads SDK's set factory, under the name AdComponent calls it (no registry serves it).
package app.ads.component;

import java.util.List;

public final class SetFactory<T> extends GraphSet<T>
{
    public static final int SIZE_HINT = 0;

    public SetFactory(List singles, List sets)
    {
        super(singles, sets);
    }
}
