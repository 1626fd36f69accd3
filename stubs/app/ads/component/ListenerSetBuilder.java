// Stand-in for the Google Mobile Ads SDK's set builder, under the name ApplicationComponent calls it (no registry serves it).
package app.ads.component;

public final class ListenerSetBuilder<T> extends GraphBuilder<T>
{
    public ListenerSetBuilder(int expectedSize)
    {
        super(expectedSize);
    }

    public ListenerSet<T> build()
    {
        return new ListenerSet<>(items);
    }
}
