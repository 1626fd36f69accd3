// Stand-in for the Google Mobile Ads SDK's DoubleCheck, its caching provider (no registry serves it).
package app.ads.component;

public final class DoubleCheck<T> extends GraphCache<T>
{
    public static final Object EMPTY = UNSET;

    public DoubleCheck(Provider<T> source)
    {
        super(source);
    }
}
