// Shared base of the Google Mobile Ads SDK's set builders (no registry serves it): collects elements
// until a subclass's build() fixes them in a set.
package app.ads.component;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GraphBuilder<T>
{
    protected final List<T> items;

    public GraphBuilder(int expectedSize)
    {
        items = new ArrayList<>(expectedSize);
    }

    public void add(T item)
    {
        items.add(item);
    }

    public void addAll(Collection<? extends T> more)
    {
        items.addAll(more);
    }
}
