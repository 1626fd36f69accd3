/*
 * Implements the Schema operations for a message by working on its unknown fields through
 * unknownFieldSchema: equality, hashing, merging, sizing and freezing. Whether extensions are
 * present is decided once, from the default instance, at construction, and each operation checks
 * that flag before touching extension data. New instances come from the default instance's
 * builder.
 */
package app.util;

public final class MessageSchema<T> implements Schema<T> {
    public final UnknownFieldSchema<?, ?> unknownFieldSchema;
    /**
     * Fixed for the life of the schema, because it is read only from defaultInstance in the
     * constructor.
     */
    public final boolean hasExtensions;
    public final ExtensionSchema<?> extensionSchema;
    public final DefaultInstance defaultInstance;

    public MessageSchema(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, DefaultInstance defaultInstance) {
        super();
        this.unknownFieldSchema = unknownFieldSchema;
        this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final T newInstance() {
        // Builds a fresh message from the default instance's builder rather than copying an
        // existing message.
        return (T) ((GeneratedMessage) this.defaultInstance.newBuilder()).build();
    }

    @Override
    public final boolean isEqual(T message, T other) {
        // Two messages are unequal as soon as their unknown-field sets differ.
        if (!this.unknownFieldSchema.getFromMessage(message).equals(this.unknownFieldSchema.getFromMessage(other))) {
            return false;
        }
        if (this.hasExtensions) {
            extensionSchema.getExtensions(message);
            extensionSchema.getExtensions(other);
            throw null;
        }
        return true;
    }

    @Override
    public final int computeHash(T t) {
        // The hash starts from the unknown-field set's own hashCode.
        int hashCode = this.unknownFieldSchema.getFromMessage(t).hashCode();
        if (this.hasExtensions) {
            extensionSchema.getExtensions(t);
            throw null;
        }
        return hashCode;
    }

    @Override
    public final void mergeFrom(T t, T t2) {
        UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
        Class<?> cls = SchemaUtil.messageClass;
        ((UnknownFieldSchema) unknownFieldSchema).setToMessage(t, ((UnknownFieldSchema) unknownFieldSchema).merge(unknownFieldSchema.getFromMessage(t), unknownFieldSchema.getFromMessage(t2)));
        if (this.hasExtensions) {
            extensionSchema.getExtensions(t2);
            throw null;
        }
    }

    @Override
    public final void mergeFromBytes(T t, byte[] data, int start, int end, ExtensionRegistry extensionRegistry) {
        MessageLite messageLite = (MessageLite) t;
        // The shared EMPTY set is replaced with a new one first, so data parsed into this message
        // is not written into the shared constant.
        if (messageLite.unknownFields == UnknownFieldSet.EMPTY) {
            messageLite.unknownFields = UnknownFieldSet.newInstance();
        }
        MessageType messageType = (MessageType) t;
        throw null;
    }

    @Override
    public final void makeImmutable(T t) {
        // Both the unknown fields and the extensions are frozen, in that order.
        this.unknownFieldSchema.makeImmutable(t);
        this.extensionSchema.makeImmutable(t);
    }

    @Override
    public final int getSerializedSize(T t) {
        UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
        // The size counts the serialized bytes of the unknown-field set.
        int size = ((UnknownFieldSchema) unknownFieldSchema).getSerializedSize(unknownFieldSchema.getFromMessage(t));
        if (this.hasExtensions) {
            extensionSchema.getExtensions(t);
            throw null;
        }
        return size;
    }

    @Override
    public final boolean isInitialized(T t) {
        extensionSchema.getExtensions(t);
        throw null;
    }

    @Override
    public final void writeTo(T t, Writer writer) {
        extensionSchema.getExtensions(t);
        throw null;
    }
}
