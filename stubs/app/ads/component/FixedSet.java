// Stand-in for the Google Mobile Ads SDK's built listener set, under the name AppComponent calls it (no registry serves it).
package app.ads.component;

import java.util.Collection;

public final class FixedSet<T> extends GraphSetView<T>
{
    public static final int SENTINEL = 0;

    FixedSet(Collection<T> elements)
    {
        super(elements);
    }
}
