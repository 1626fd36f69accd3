// Stand-in for a Google Play services measurement SDK flag-values factory (no registry serves it).
package app.util;

public final class ValueFactory implements Supplier<ValueType> {
    @Override
    public ValueType get() {
        return new ValueType();
    }
}
