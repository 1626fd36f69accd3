// Shared base of the Google Mobile Ads SDK's caching providers (no registry serves it): the first get()
// asks the wrapped provider once, then every get() returns that same instance.
package app.ads.component;

public class GraphCache<T> implements InstanceSource<T>, u4.es1<T>
{
    protected static final Object UNSET = new Object();
    private Provider<T> source;
    private volatile Object value = UNSET;

    public GraphCache(Provider<T> source)
    {
        this.source = source;
    }

    @Override
    public T get()
    {
        Object result = value;
        if (result == UNSET)
        {
            synchronized (this)
            {
                result = value;
                if (result == UNSET)
                {
                    result = source.get();
                    // Unlike Dagger's DoubleCheck, nothing checks for a recursive call here.
                    value = result;
                    source = null;
                }
            }
        }
        return (T) result;
    }
}
