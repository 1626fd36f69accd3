package app.billing;

/**
 * Purely reifies a {@code String} value.
 */
public class NamedValue {
    /**
     * Final field, so the value cannot change once the object is built.
     */
    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }
}
