// Stand-in for the Google Mobile Ads SDK's set factory, under the name AppComponent calls it (no registry serves it).
package app.ads.component;

import java.util.List;

public final class SetSource<T> extends GraphSet<T>
{
    public static final int SENTINEL = 0;

    public SetSource(List singles, List sets)
    {
        super(singles, sets);
    }
}
