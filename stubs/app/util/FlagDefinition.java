// Stand-in for the Google Play services PhenotypeFlag (no registry serves it).
package app.util;

public abstract class FlagDefinition<T> {
    public final FlagSource source;
    public final String name;
    public final T defaultValue;

    public FlagDefinition(FlagSource source, String name, T defaultValue) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final String getName() {
        return name;
    }

    /**
     * The flag's value read from its stored string, or null when the string is not valid.
     */
    public abstract Object parse(Object stored);
}
