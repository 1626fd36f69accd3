// Stand-in for protobuf-lite's SchemaUtil (package-private there).
package app.util;

public final class SchemaUtil {
    /** The class generated messages extend. */
    public static final Class<?> messageClass = MessageLite.class;

    private SchemaUtil() {
    }
}
