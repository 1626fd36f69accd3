// Stand-in for the Google Mobile Ads SDK's caching provider, under the name AppComponent calls it (no registry serves it).
package app.ads.component;

public final class CachingSource<T> extends GraphCache<T>
{
    public static final Object SENTINEL = UNSET;

    public CachingSource(Provider<T> source)
    {
        super(source);
    }
}
