// Stand-in for the Google Mobile Ads SDK's set builder, under the name AdComponent calls it (no registry serves it).
package app.ads.component;

public final class SetSnapshotBuilder<T> extends GraphBuilder<T>
{
    public SetSnapshotBuilder(int expectedSize)
    {
        super(expectedSize);
    }

    public SetSnapshot<T> build()
    {
        return new SetSnapshot<>(items);
    }
}
