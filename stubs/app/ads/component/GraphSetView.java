// Shared base of the Google Mobile Ads SDK's built listener sets (no registry serves it): an unmodifiable
// copy of what a builder collected.
package app.ads.component;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphSetView<T> extends AbstractSet<T>
{
    private final Set<T> elements;

    public GraphSetView(Collection<T> elements)
    {
        this.elements = new LinkedHashSet<>(elements);
    }

    @Override
    public Iterator<T> iterator()
    {
        return Collections.unmodifiableSet(elements).iterator();
    }

    @Override
    public int size()
    {
        return elements.size();
    }
}
