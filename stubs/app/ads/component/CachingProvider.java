// Stand-in for the Google Mobile Ads SDK's caching provider, under the name ApplicationComponent calls it (no registry serves it).
package app.ads.component;

public final class CachingProvider<T> extends GraphCache<T>
{
    public CachingProvider(Provider<T> source)
    {
        super(source);
    }

    public static <T> LazyValue<T> lazy(Provider<T> source)
    {
        return new LazyValue<>(source);
    }
}
