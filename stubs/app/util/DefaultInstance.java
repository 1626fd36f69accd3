// Stand-in for protobuf-lite's default message instance as a schema sees it.
package app.util;

public interface DefaultInstance {
    /** A builder over this default instance. */
    Object newBuilder();
}
