// Stand-in for the default instance of a protobuf-lite message (no usable public form).
package app.util;

public final class MessageInfoFactory extends MessageLite implements DefaultInstance {
    private static final MessageInfoFactory DEFAULT_INSTANCE = new MessageInfoFactory();

    public static MessageInfoFactory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object newBuilder() {
        return new DefaultMessage();
    }
}
