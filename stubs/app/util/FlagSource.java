// Stand-in for the Google Play services Phenotype flag source (no registry serves it).
package app.util;

public interface FlagSource {
}
