// Stand-in for the Google Play services measurement SDK's supplier helpers (no registry serves it).
package ads;

import app.util.DoubleCheckSupplier;
import app.util.Supplier;

public final class Suppliers {
    private Suppliers() {
    }

    /**
     * A supplier that asks the given one only once.
     */
    public static <T> Supplier<T> memoize(Supplier<T> supplier) {
        return supplier instanceof DoubleCheckSupplier ? supplier : new DoubleCheckSupplier<>(supplier);
    }
}
