// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (no usable public form).
package app.util;

public abstract class GeneratedMessage<M extends MessageLite, B extends GeneratedMessage<M, B>> {
    public final M defaultInstance;

    protected GeneratedMessage(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    /**
     * A new message with the default instance's unknown fields.
     */
    public MessageLite build() {
        // Unlike protobuf-lite, copies no set fields and never throws on an uninitialised message.
        MessageLite message = new MessageLite();
        message.unknownFields = defaultInstance.unknownFields;
        return message;
    }
}
