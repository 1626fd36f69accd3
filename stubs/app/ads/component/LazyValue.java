// Stand-in for the Google Mobile Ads SDK's Lazy (no registry serves it): asks its provider on the first get() only, so a graph can hand
// out a value that is not built yet.
package app.ads.component;

public final class LazyValue<T>
{
    private final Provider<T> source;

    LazyValue(Provider<T> source)
    {
        this.source = source instanceof GraphCache ? source : new CachingProvider<>(source);
    }

    public T get()
    {
        return source.get();
    }
}
