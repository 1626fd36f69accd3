// Stand-in for protobuf-lite's ExtensionRegistryLite as a schema takes it.
package app.util;

public class ExtensionRegistry {
}
