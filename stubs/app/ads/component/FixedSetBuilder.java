// Stand-in for the Google Mobile Ads SDK's set builder, under the name AppComponent calls it (no registry serves it).
package app.ads.component;

public final class FixedSetBuilder<T> extends GraphBuilder<T>
{
    public FixedSetBuilder(int expectedSize)
    {
        super(expectedSize);
    }

    public FixedSet<T> build()
    {
        return new FixedSet<>(items);
    }
}
