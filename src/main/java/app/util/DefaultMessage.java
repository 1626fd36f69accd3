/*
 * Message type that passes MessageInfoFactory's default instance to its GeneratedMessage
 * constructor.
 */
package app.util;

public final class DefaultMessage extends GeneratedMessage<MessageInfoFactory, DefaultMessage> {
    public DefaultMessage() {
        super(MessageInfoFactory.getDefaultInstance());
    }
}
