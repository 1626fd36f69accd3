// Stand-in for the Google Mobile Ads SDK's built listener set, under the name ApplicationComponent calls it (no registry serves it).
package app.ads.component;

import java.util.Collection;

public final class ListenerSet<T> extends GraphSetView<T>
{
    ListenerSet(Collection<T> elements)
    {
        super(elements);
    }
}
