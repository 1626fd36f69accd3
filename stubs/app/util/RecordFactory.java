// Stand-in for a Google Play services measurement SDK flag-values factory (no registry serves it).
package app.util;

public final class RecordFactory implements Supplier<Record> {
    @Override
    public Record get() {
        return new Record();
    }
}
