// Stand-in for protobuf-lite's Schema (package-private there).
package app.util;

public interface Schema<T> {
    T newInstance();

    boolean isEqual(T message, T other);

    int computeHash(T message);

    void mergeFrom(T message, T other);

    void mergeFromBytes(T message, byte[] data, int start, int end, ExtensionRegistry extensionRegistry);

    void makeImmutable(T message);

    int getSerializedSize(T message);

    boolean isInitialized(T message);

    void writeTo(T message, Writer writer);
}
