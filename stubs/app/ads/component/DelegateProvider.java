// Stand-in for the Google Mobile Ads SDK's delegate factory (no registry serves it): lets two providers that need each other be built,
// the delegate being set once both exist.
package app.ads.component;

public final class DelegateProvider<T> implements Provider<T>
{
    private Provider<T> delegate;

    public static <T> void setDelegate(Provider<T> target, Provider<T> delegate)
    {
        DelegateProvider<T> provider = (DelegateProvider<T>) target;
        if (provider.delegate != null)
        {
            throw new IllegalStateException("delegate already set");
        }
        provider.delegate = delegate;
    }

    @Override
    public T get()
    {
        if (delegate == null)
        {
            throw new IllegalStateException("delegate not set yet");
        }
        return delegate.get();
    }
}
