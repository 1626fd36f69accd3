// Stand-in for the Google Play services Phenotype loader's supplier (no registry serves it).
package app.util;

public interface ResultSupplier {
    Object readCursorAsMap();
}
