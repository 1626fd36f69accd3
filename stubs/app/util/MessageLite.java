// Stand-in for protobuf-lite's GeneratedMessageLite (its members used here are not public).
package app.util;

public class MessageLite {
    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;
}
