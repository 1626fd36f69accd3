// Stand-in for protobuf-lite's UnknownFieldSchema (package-private there).
package app.util;

public abstract class UnknownFieldSchema<T, B> {
    public abstract B getFromMessage(Object message);

    public abstract void setToMessage(Object message, B fields);

    public abstract B merge(B fields, B other);

    public abstract void makeImmutable(Object message);

    public abstract int getSerializedSize(B fields);
}
