// Stand-in for the Google Play services measurement SDK's memoizing supplier (no registry serves
// it).
package app.util;

public final class DoubleCheckSupplier<T> implements Supplier<T> {
    private Supplier<T> delegate;
    private volatile boolean initialized;
    private T value;

    public DoubleCheckSupplier(Supplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                    delegate = null;
                }
            }
        }
        return value;
    }
}
