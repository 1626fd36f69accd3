// Stand-in for protobuf-lite's ExtensionSchema (package-private there).
package app.util;

public abstract class ExtensionSchema<T> {
    public abstract boolean hasExtensions(Object defaultInstance);

    public abstract Object getExtensions(Object message);

    public abstract void makeImmutable(Object message);
}
