// Stand-in for a Google Play services measurement SDK flag-values holder (no registry serves it).
package app.util;

public final class Record {
}
