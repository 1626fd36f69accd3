// Stand-in for the Google Mobile Ads SDK's built listener set, under the name AdComponent calls it (no registry serves it).
package app.ads.component;

import java.util.Collection;

public final class SetSnapshot<T> extends GraphSetView<T>
{
    public static final int SIZE_HINT = 0;

    SetSnapshot(Collection<T> elements)
    {
        super(elements);
    }
}
