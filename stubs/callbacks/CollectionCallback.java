// Stand-in for Firebase Common's data-collection callback (no registry serves it).
package callbacks;

public interface CollectionCallback {
}
