// Shared base of the Google Mobile Ads SDK's set factories (no registry serves it): every get() collects
// anew one element from each single provider and all elements of each set provider.
package app.ads.component;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GraphSet<T> implements InstanceSource<Set<T>>, u4.es1<Set<T>>
{
    private final List<? extends Provider<? extends T>> singles;
    private final List<? extends Provider<? extends Collection<? extends T>>> sets;

    public GraphSet(List<? extends Provider<? extends T>> singles, List<? extends Provider<? extends Collection<? extends T>>> sets)
    {
        this.singles = singles;
        this.sets = sets;
    }

    @Override
    public Set<T> get()
    {
        Set<T> all = new LinkedHashSet<>();
        for (Provider<? extends T> single : singles)
        {
            // Null elements are kept here; Dagger's SetFactory throws on them.
            all.add(single.get());
        }
        for (Provider<? extends Collection<? extends T>> set : sets)
        {
            all.addAll(set.get());
        }
        return Collections.unmodifiableSet(all);
    }
}
