// Stand-in for the Google Mobile Ads SDK's set builder, under the obfuscated names na0 calls it (no registry serves it): g adds,
// h adds all, i builds.
package u4;

import app.ads.component.GraphBuilder;

import java.util.Collection;

public final class dd1<T> extends GraphBuilder<T>
{
    public dd1(int expectedSize)
    {
        super(expectedSize);
    }

    public void g(T item)
    {
        add(item);
    }

    public void h(Collection<? extends T> more)
    {
        addAll(more);
    }

    public ed1<T> i()
    {
        return new ed1<>(items);
    }
}
