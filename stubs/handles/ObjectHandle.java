// Stand-in for a Google Mobile Ads SDK callback handle (no registry serves it).
package handles;

public final class ObjectHandle {
}
