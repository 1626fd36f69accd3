// Stand-in for protobuf-lite's Writer (package-private there).
package app.util;

public interface Writer {
}
