/*
 * Holds one shared INSTANCE that hands out ValueType values from ValueFactory. The factory is
 * wrapped in DoubleCheckSupplier and then Suppliers.memoize, and get only delegates to that chain.
 */
package app.util;

import ads.Suppliers;

public final class RecordSupplier implements Supplier<ValueType> {
    public static final RecordSupplier INSTANCE = new RecordSupplier();
    public final Supplier<ValueType> supplier;

    public RecordSupplier() {
        this.supplier = Suppliers.memoize(new DoubleCheckSupplier<>(new ValueFactory()));
    }

    @Override
    public ValueType get() {
        return this.supplier.get();
    }
}
