/*
 * Shared INSTANCE supplies Record values from RecordFactory, wrapped in DoubleCheckSupplier and
 * Suppliers.memoize. The raw Supplier built here is why get casts.
 */
package app.util;

import ads.Suppliers;

public final class ValueSupplier implements Supplier<Record> {
    public static final ValueSupplier INSTANCE = new ValueSupplier();
    public final Supplier<Record> supplier;

    public ValueSupplier() {
        Supplier factory = new RecordFactory();
        this.supplier = Suppliers.memoize(new DoubleCheckSupplier<>(factory));
    }

    @Override
    public Record get() {
        return (Record) this.supplier.get();
    }
}
