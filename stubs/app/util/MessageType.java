// Stand-in for protobuf-lite's message type as a schema casts to it.
package app.util;

public interface MessageType {
}
