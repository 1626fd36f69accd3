// Stand-in for the Google Play services measurement SDK's Supplier (no registry serves it).
package app.util;

public interface Supplier<T> {
    T get();
}
